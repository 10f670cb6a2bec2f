// Stand-in for Minecraft's net.minecraft.entity.damage.DamageSources (class_8109).
package net.minecraft;

public class class_8109 {
    public class_1282 method_48812(class_1309 a) { return new class_1282(a); }
    public class_1282 method_48802(class_1657 a) { return new class_1282(a); }
    public class_1282 method_48830() { return new class_1282(null); }
}
