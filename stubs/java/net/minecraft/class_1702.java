// Stand-in for Minecraft's net.minecraft.entity.player.HungerManager (class_1702).
package net.minecraft;

public class class_1702 {
    private int food = 20;

    public int method_7586() { return food; }
    public void method_7580(int f) { food = f; }
    /**
     * Saturation is ignored; the real manager adds it too.
     */
    public void method_7585(int nutrition, float saturation) { food = Math.min(20, food + nutrition); }
}
