// Stand-in for Brigadier's tree nodes: one class for the root, literal (type null) and argument nodes.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import java.util.function.Predicate;

public class CommandNode<S> {
    public final String name;
    public final ArgumentType<?> type;
    public Predicate<S> requirement = source -> true;
    public Command<S> command;
    public final List<CommandNode<S>> children = new ArrayList<>();

    public CommandNode(String name, ArgumentType<?> type) { this.name = name; this.type = type; }

    // A node of the same name merges into the existing one.
    public void addChild(CommandNode<S> node) {
        for (CommandNode<S> child : children) {
            // Brigadier matches children by name alone; here a literal and an argument sharing a
            // name stay apart.
            if (child.name.equals(node.name) && (child.type == null) == (node.type == null)) {
                if (node.command != null) child.command = node.command;
                node.children.forEach(child::addChild);
                return;
            }
        }
        children.add(node);
    }

    public boolean parse(StringReader reader, CommandContext<S> context) throws CommandSyntaxException {
        if (type == null) return reader.readUnquotedString().equals(name);
        context.putArgument(name, type.parse(reader));
        return true;
    }
}
