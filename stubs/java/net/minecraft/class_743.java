// Stand-in for Minecraft's net.minecraft.client.input.KeyboardInput (class_743): input from the movement key bindings.
package net.minecraft;

public class class_743 extends class_744 {
    private final class_315 field_3902;

    public class_743(class_315 settings) { field_3902 = settings; }

    private static float method_40218(boolean positive, boolean negative) { return positive == negative ? 0.0f : positive ? 1.0f : -1.0f; }

    @Override
    public void method_3129(boolean slowDown, float slowDownFactor) {
        class_315 o = field_3902;
        // Sneak is always false here; the real input reads the sneak key.
        field_54155 = new class_10185(o.field_1894.method_1434(), o.field_1881.method_1434(), o.field_1913.method_1434(),
                o.field_1849.method_1434(), o.field_1903.method_1434(), false, o.field_1867.method_1434());
        float f = slowDown ? slowDownFactor : 1.0f;
        field_3905 = method_40218(field_54155.comp_3159(), field_54155.comp_3160()) * f;
        field_3907 = method_40218(field_54155.comp_3161(), field_54155.comp_3162()) * f;
    }
}
