// Stand-in for Minecraft's net.minecraft.client.util.DefaultSkinHelper (class_1068): the default player skin texture.
package net.minecraft;

public final class class_1068 {
    public static class_2960 method_4649() { return class_2960.method_60655("minecraft", "textures/entity/player/wide/steve.png"); }
}
