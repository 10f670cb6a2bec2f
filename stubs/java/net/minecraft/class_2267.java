// Stand-in for Minecraft's net.minecraft.command.argument.PosArgument (class_2267): a parsed position resolved against a source.
package net.minecraft;

public interface class_2267 {
    class_243 method_9708(class_2168 source);
}
