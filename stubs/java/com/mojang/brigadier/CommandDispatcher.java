// Stand-in for Brigadier's CommandDispatcher: a root tree that parses a typed line and runs its command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null);

    public void register(LiteralArgumentBuilder<S> command) { root.addChild(command.build()); }

    // Word by word: children in order, unusable ones invisible, the first that parses wins; an argument failing
    // with its text unread lets the next sibling try, one failing after reading it (out of range) is the error.
    public int execute(String input, S source) throws CommandSyntaxException {
        // A leading slash is dropped here, unlike Brigadier's dispatcher, which would read it as
        // part of the command name.
        StringReader reader = new StringReader(input.startsWith("/") ? input.substring(1) : input);
        CommandContext<S> context = new CommandContext<>(source);
        CommandNode<S> node = root;
        while (reader.canRead()) {
            if (node != root) {
                if (reader.peek() != ' ') throw new CommandSyntaxException("Incorrect argument");
                reader.skip();
            }
            int start = reader.getCursor();
            CommandNode<S> next = null;
            CommandSyntaxException soft = null;
            for (CommandNode<S> child : node.children) {
                if (!child.requirement.test(source)) continue;
                try {
                    if (child.parse(reader, context)) { next = child; break; }
                } catch (CommandSyntaxException e) {
                    if (reader.getCursor() != start) throw e;
                    if (soft == null) soft = e;
                }
                reader.setCursor(start);
            }
            if (next == null) throw node == root ? new CommandSyntaxException("Unknown command") : soft != null ? soft : new CommandSyntaxException("Incorrect argument");
            node = next;
        }
        if (node == root) throw new CommandSyntaxException("Unknown command");
        if (node.command == null) throw new CommandSyntaxException("Incomplete command");
        return node.command.run(context);
    }
}
