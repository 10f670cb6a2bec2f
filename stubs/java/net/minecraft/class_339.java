// Stand-in for Minecraft's net.minecraft.client.gui.widget.ClickableWidget (class_339): bounds, message, active flag.
package net.minecraft;

public abstract class class_339 implements class_364 {
    public boolean field_22763 = true;
    protected int field_22760, field_22761, field_22758, field_22759;
    private class_2561 field_22754;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        field_22760 = x;
        field_22761 = y;
        field_22758 = width;
        field_22759 = height;
        field_22754 = message;
    }

    public void method_25355(class_2561 message) { field_22754 = message; }
    public class_2561 method_25369() { return field_22754; }

    /**
     * Only records the message at the widget's horizontal centre and top edge; the real widget
     * draws its full body.
     */
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        ctx.method_27534(class_310.method_1551().field_1772, field_22754, field_22760 + field_22758 / 2, field_22761, 0xFFFFFF);
    }
}
