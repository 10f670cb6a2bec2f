// Stand-in for Minecraft's net.minecraft.entity.attribute.EntityAttributeInstance (class_1324).
package net.minecraft;

public class class_1324 {
    private double base;

    class_1324(double d) { base = d; }

    public void method_6192(double d) { base = d; }
    public double method_6201() { return base; }
    /**
     * Returns the base alone; the real instance applies modifiers and the attribute's clamp.
     */
    public double method_6194() { return base; }
}
