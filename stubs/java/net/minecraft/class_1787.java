// Stand-in for Minecraft's net.minecraft.item.FishingRodItem (class_1787).
package net.minecraft;

public class class_1787 extends class_1792 {
    public class_1787(class_1792.class_1793 settings) { super(settings); }

    public class_1269 method_7836(class_1937 w, class_1657 u, class_1268 h) {
        // The reel result is discarded; the real rod loses that much durability.
        if (u.field_7513 != null) u.field_7513.method_6957(u.method_5998(h));
        else w.method_8649(new class_1536(u, w, 0, 0, u.method_5998(h)));
        return class_1269.field_5812;
    }
}
