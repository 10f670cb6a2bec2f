// Stand-in for Minecraft's net.minecraft.entity.ai.pathing.EntityNavigation (class_1408).
package net.minecraft;

public class class_1408 {
    private final class_1308 mob;
    private class_1297 target;
    private class_243 point;
    private double speed;

    public class_1408(class_1308 mob, class_1937 w) { this.mob = mob; }

    /**
     * Always true, then moves in a straight line through blocks; real navigation finds a path and
     * returns false when none exists.
     */
    public boolean method_6335(class_1297 e, double s) { target = e; point = null; speed = s; return true; }
    public boolean method_6337(double x, double y, double z, double s) { target = null; point = new class_243(x, y, z); speed = s; return true; }
    public void method_6340() { target = null; point = null; }
    public boolean method_6357() { return target == null && point == null; }

    public void method_6360() {
        if (target != null && !target.method_5805()) method_6340();
        if (method_6357()) return;
        class_243 p = target != null ? target.method_19538() : point;
        double dx = p.field_1352 - mob.method_23317(), dz = p.field_1350 - mob.method_23321(), d = Math.sqrt(dx * dx + dz * dz);
        if (d < 1) { method_6340(); return; }
        double s = Math.min(d, speed * mob.method_45325(class_5134.field_23719)) / d;
        mob.method_18800(dx * s, mob.method_18798().field_1351, dz * s);
        mob.field_6283 = (float) Math.toDegrees(Math.atan2(-dx, dz));
    }
}
