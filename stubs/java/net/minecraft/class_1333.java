// Stand-in for Minecraft's net.minecraft.entity.ai.control.LookControl (class_1333).
package net.minecraft;

public class class_1333 {
    private final class_1308 mob;

    public class_1333(class_1308 mob) { this.mob = mob; }

    /**
     * Turns at once and ignores both limits; the real control turns gradually, capped per tick.
     */
    public void method_6226(class_1297 e, float maxYaw, float maxPitch) {
        double dx = e.method_23317() - mob.method_23317(), dy = e.method_23320() - mob.method_23320(), dz = e.method_23321() - mob.method_23321();
        mob.method_36456(mob.field_6241 = (float) Math.toDegrees(Math.atan2(-dx, dz)));
        mob.method_36457((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
    }
}
