// Stand-in for Minecraft's net.minecraft.entity.projectile.ArrowEntity (class_1667).
package net.minecraft;

public class class_1667 extends class_1676 {
    private boolean inGround;

    public class_1667(class_1937 w, class_1309 owner, class_1799 stack, class_1799 shotFrom) {
        super(class_1299.field_6122, w);
        method_7432(owner);
        method_5814(owner.method_23317(), owner.method_23320(), owner.method_23321());
    }

    protected boolean method_26958(class_1297 e) { return super.method_26958(e) || e instanceof class_1701; }

    public void method_5773() {
        if (inGround) return;
        class_243 v = method_18798();
        class_1297 hit = step();
        if (hit == this) { inGround = true; method_18800(0, 0, 0); return; }
        if (hit == null) { method_18800(v.field_1352 * 0.99, v.field_1351 * 0.99 - 0.05, v.field_1350 * 0.99); return; }
        if (hit instanceof class_1701 c) { if (method_5809()) c.method_7575(); }
        else if (world instanceof class_3218 w) hit.method_64397(w, w.method_48963().method_48812((class_1309) method_24921()), (float) Math.ceil(2 * v.method_1033()));
        method_31472();
    }
}
