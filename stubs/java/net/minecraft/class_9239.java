// Stand-in for Minecraft's net.minecraft.item.WindChargeItem (class_9239).
package net.minecraft;

public class class_9239 extends class_1792 {
    public class_9239(class_1792.class_1793 settings) { super(settings); }

    public class_1269 method_7836(class_1937 w, class_1657 u, class_1268 h) {
        class_8956 c = new class_8956(u, w, u.method_23317(), u.method_23320(), u.method_23321());
        class_243 l = u.method_5720();
        c.method_18800(l.field_1352 * 1.5, l.field_1351 * 1.5, l.field_1350 * 1.5);
        w.method_8649(c);
        // No use cooldown or sound here, unlike the real item.
        if (!u.method_7337()) u.method_5998(h).method_7934(1);
        return class_1269.field_5812;
    }
}
