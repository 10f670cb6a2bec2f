// Stand-in for Minecraft's net.minecraft.client.gui.screen.Screen (class_437): children, focus, init and render.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_364 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final List<class_364> field_22786 = new ArrayList<>();
    private class_364 field_22780;

    protected class_437(class_2561 title) { field_22785 = title; }

    public final void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        method_41843();
    }

    protected void method_25426() {}

    protected void method_41843() {
        field_22786.clear();
        field_22780 = null;
        method_25426();
    }

    protected <T extends class_364> T method_37063(T child) {
        field_22786.add(child);
        return child;
    }

    public class_2561 method_25440() { return field_22785; }
    public List<? extends class_364> method_25396() { return field_22786; }
    public class_364 method_25399() { return field_22780; }
    public void method_25395(class_364 focused) { field_22780 = focused; }

    public void method_25419() { field_22787.method_1507(null); }

    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        // No background is drawn here, unlike the real screen; widget children are drawn in the
        // order they were added.
        for (class_364 c : field_22786) if (c instanceof class_339 w) w.method_25394(ctx, mouseX, mouseY, delta);
    }

    public boolean method_25421() { return true; }
}
