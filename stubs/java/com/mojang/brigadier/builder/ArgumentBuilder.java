// Stand-in for Brigadier's ArgumentBuilder: fills one node's children, requirement and command.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.tree.CommandNode;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final CommandNode<S> node;

    protected ArgumentBuilder(String name, ArgumentType<?> type) { node = new CommandNode<>(name, type); }
    protected abstract T getThis();

    public T then(ArgumentBuilder<S, ?> argument) { node.addChild(argument.build()); return getThis(); }
    public T requires(Predicate<S> requirement) { node.requirement = requirement; return getThis(); }
    public T executes(Command<S> command) { node.command = command; return getThis(); }
    /**
     * Brigadier's build() makes a new node on each call, but this stub keeps one node, so every
     * builder hands back the same node it filled.
     */
    public CommandNode<S> build() { return node; }
}
