// Stand-in for Minecraft's net.minecraft.entity.attribute.EntityAttribute (class_1320).
package net.minecraft;

public class class_1320 {
    private final double fallback;

    /**
     * The key is dropped, unlike the real attribute, which keeps it as its translation key.
     */
    public class_1320(String key, double fallback) { this.fallback = fallback; }

    public double method_6169() { return fallback; }
}
