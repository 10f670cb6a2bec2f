// Stand-in for Minecraft's net.minecraft.entity.ai.control.MoveControl (class_1335).
package net.minecraft;

public class class_1335 {
    private final class_1308 mob;
    private float fwd, side;
    private boolean strafing;

    public class_1335(class_1308 mob) { this.mob = mob; }

    public void method_6243(float forward, float sideways) { fwd = forward; side = sideways; strafing = true; }

    /**
     * Writes velocity directly; the real control sets forward and sideways input instead.
     */
    public void method_6240() {
        if (!strafing) return;
        strafing = false;
        double s = mob.method_45325(class_5134.field_23719), yaw = Math.toRadians(mob.method_36454()), sin = Math.sin(yaw), cos = Math.cos(yaw);
        mob.method_18800((side * cos - fwd * sin) * s, mob.method_18798().field_1351, (fwd * cos + side * sin) * s);
    }
}
