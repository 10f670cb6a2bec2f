// Stand-in for Minecraft's net.minecraft.entity.projectile.ProjectileEntity (class_1676); `step` is the stand-in's own.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    private class_1297 owner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 w) { super(type, w); }

    public class_1297 method_24921() { return owner; }
    public void method_7432(class_1297 e) { owner = e; }
    /**
     * Only living entities other than the owner count here; a real projectile can hit other entity
     * kinds too.
     */
    protected boolean method_26958(class_1297 e) { return e != owner && e.method_5805() && e instanceof class_1309; }

    protected class_1297 step() {
        class_243 v = method_18798();
        double x = method_23317(), y = method_23318(), z = method_23321();
        int n = Math.max(1, (int) Math.ceil(v.method_1033() / 0.25));
        for (int i = 1; i <= n; i++) {
            method_5814(x + v.field_1352 * i / n, y + v.field_1351 * i / n, z + v.field_1350 * i / n);
            for (class_1297 e : world.method_8335(this, method_5829())) if (method_26958(e)) return e;
            if (solid(method_23317(), method_23318(), method_23321())) return this;
        }
        return null;
    }
}
