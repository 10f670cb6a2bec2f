// Stand-in for Minecraft's net.minecraft.entity.projectile.FishingBobberEntity (class_1536).
package net.minecraft;

public class class_1536 extends class_1676 {
    public static final class_2940<Boolean> field_23234 = new class_2940<>();
    public boolean field_23232;
    public int field_7174, field_7173;
    private boolean bite;

    public class_1536(class_1657 thrower, class_1937 w, int luck, int lure, class_1799 stack) {
        super(class_1299.field_6103, w);
        method_7432(thrower);
        thrower.field_7513 = this;
        method_5814(thrower.method_23317(), thrower.method_23320(), thrower.method_23321());
        class_243 l = thrower.method_5720();
        method_18800(l.field_1352 * 0.6, l.field_1351 * 0.6, l.field_1350 * 0.6);
        // Waits 40 to 100 ticks and ignores lure; the real bobber waits 100 to 600, less with
        // lure.
        field_7174 = 40 + w.field_9229.method_43048(61);
    }

    public class_1657 method_6947() { return (class_1657) method_24921(); }
    public double method_7490() { return 0.03; }
    public void method_5674(class_2940<?> data) { if (data == field_23234) field_23232 = bite; }

    public void method_5773() {
        class_1657 o = method_6947();
        if (o.method_31481() || method_5858(o) > 1024 || !(o.method_6047().method_7909() instanceof class_1787 || o.method_6079().method_7909() instanceof class_1787)) {
            method_31472();
            return;
        }
        super.method_5773();
        if (!method_24828() && !method_5799() || (bite ? --field_7173 : --field_7174) > 0) return;
        field_23232 = bite = !bite;
        field_7173 = 20;
        field_7174 = 40 + world.field_9229.method_43048(61);
        method_5674(field_23234);
    }

    public void method_31472() {
        super.method_31472();
        if (method_6947().field_7513 == this) method_6947().field_7513 = null;
    }

    /**
     * No catch is spawned here; the real reel-in gives loot on a bite.
     */
    public int method_6957(class_1799 rod) { int r = field_23232 ? 1 : 0; method_31472(); return r; }
}
