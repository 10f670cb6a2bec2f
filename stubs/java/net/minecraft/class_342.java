// Stand-in for Minecraft's net.minecraft.client.gui.widget.TextFieldWidget (class_342): text typed up to a maximum length.
package net.minecraft;

public class class_342 extends class_339 {
    private String field_2092 = "";
    private int field_2108 = 32;
    public class_2561 field_41100;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) { super(x, y, width, height, text); }

    public void method_1880(int maxLength) {
        field_2108 = maxLength;
        method_1852(field_2092);
    }

    public String method_1882() { return field_2092; }
    /**
     * The real widget also tests the text against its predicate and moves the cursor; here it is
     * only cut.
     */
    public void method_1852(String text) { field_2092 = text.length() > field_2108 ? text.substring(0, field_2108) : text; }
    public void method_47404(class_2561 placeholder) { field_41100 = placeholder; }

    // Typing: the text is appended, cut at the maximum length.
    public void method_1867(String text) { method_1852(field_2092 + text); }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        String shown = field_2092.isEmpty() && field_41100 != null ? field_41100.getString() : field_2092;
        ctx.method_25303(class_310.method_1551().field_1772, shown, field_22760, field_22761, 0xE0E0E0);
    }
}
