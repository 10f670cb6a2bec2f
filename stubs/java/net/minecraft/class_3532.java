// Stand-in for Minecraft's MathHelper (class_3532).
package net.minecraft;

public final class class_3532 {
    public static int method_15340(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
    public static float method_15363(float v, float min, float max) { return Math.min(Math.max(v, min), max); }
    public static double method_15349(double y, double x) { return Math.atan2(y, x); }
    /**
     * Gives 180 for 180 here, where the real one gives -180.
     */
    public static float method_15393(float degrees) { return (float) Math.IEEEremainder(degrees, 360); }
}
