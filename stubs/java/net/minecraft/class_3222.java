// Stand-in for Minecraft's net.minecraft.server.network.ServerPlayerEntity (class_3222).
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_3222(class_3218 w) { this(w, "Player"); }
    public class_3222(class_3218 w, String name) { super(w, name); }
}
