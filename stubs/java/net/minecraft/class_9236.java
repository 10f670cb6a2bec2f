// Stand-in for Minecraft's net.minecraft.entity.projectile.AbstractWindChargeEntity (class_9236).
package net.minecraft;

public abstract class class_9236 extends class_1676 {
    protected class_9236(class_1299<? extends class_9236> type, class_1937 w) { super(type, w); }

    public boolean method_64397(class_3218 w, class_1282 s, float a) {
        class_243 v = method_18798();
        method_18800(-v.field_1352, -v.field_1351, -v.field_1350);
        method_7432(s.method_5529());
        return true;
    }

    /**
     * Stands in for Minecraft's wind-charge explosion: once step() gives non-null, it pushes
     * living entities within 2.5 by 1.2*(1-d/2.5), e.g. 0.6 at d 1.25.
     */
    public void method_5773() {
        if (step() == null) return;
        method_31472();
        for (class_1309 l : world.method_8390(class_1309.class, method_5829().method_1014(2.5), class_1309::method_5805)) {
            double dx = l.method_23317() - method_23317(), dy = l.method_23318() + l.method_17682() / 2 - method_23318(), dz = l.method_23321() - method_23321();
            double d = Math.sqrt(dx * dx + dy * dy + dz * dz), f = 1.2 * (1 - d / 2.5) / Math.max(d, 1e-4);
            if (d > 2.5) continue;
            l.method_5762(dx * f, dy * f, dz * f);
            l.field_6017 = 0;
        }
    }
}
