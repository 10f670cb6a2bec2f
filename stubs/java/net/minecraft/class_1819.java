// Stand-in for Minecraft's net.minecraft.item.ShieldItem (class_1819).
package net.minecraft;

public class class_1819 extends class_1792 {
    public class_1819(class_1792.class_1793 settings) { super(settings); }

    public class_1269 method_7836(class_1937 w, class_1657 u, class_1268 h) { u.method_6019(h); return class_1269.field_21466; }
    public int method_7881(class_1799 s, class_1309 u) { return 72000; }
}
