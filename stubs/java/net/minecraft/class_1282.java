// Stand-in for Minecraft's net.minecraft.entity.damage.DamageSource (class_1282).
package net.minecraft;

public class class_1282 {
    private final class_1297 attacker;

    class_1282(class_1297 a) { attacker = a; }

    public class_1297 method_5529() { return attacker; }
}
