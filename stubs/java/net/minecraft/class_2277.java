// Stand-in for Minecraft's net.minecraft.command.argument.Vec3ArgumentType (class_2277): "x y z", each absolute or ~relative.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2277 implements ArgumentType<class_2267> {
    public static class_2277 method_9737() { return new class_2277(); }
    public static class_243 method_9736(CommandContext<class_2168> context, String name) { return context.getArgument(name, class_2267.class).method_9708(context.getSource()); }

    // Absolute whole numbers are block centres on x and z (+0.5); "~" alone is the source's coordinate.
    public class_2267 parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        double[] v = new double[3];
        boolean[] rel = new boolean[3];
        for (int i = 0; i < 3; i++) {
            if (i > 0 && reader.canRead()) reader.skip(); // the space after the previous word
            String word = reader.readUnquotedString();
            // Caret (local) coordinates are not parsed here, unlike Minecraft, which accepts ^
            // forms.
            rel[i] = word.startsWith("~");
            String num = word.substring(rel[i] ? 1 : 0);
            try {
                v[i] = rel[i] && num.isEmpty() ? 0 : Double.parseDouble(num) + (rel[i] || i == 1 || num.contains(".") ? 0 : 0.5);
            } catch (NumberFormatException e) {
                reader.setCursor(start);
                throw new CommandSyntaxException(word.isEmpty() ? "Incomplete (expected 3 coordinates)" : "Expected a coordinate, found '" + word + "'");
            }
        }
        return source -> {
            class_243 p = source.method_9222();
            return new class_243(rel[0] ? p.field_1352 + v[0] : v[0], rel[1] ? p.field_1351 + v[1] : v[1], rel[2] ? p.field_1350 + v[2] : v[2]);
        };
    }
}
