// Stand-in for Minecraft's net.minecraft.screen.ScreenHandler (class_1703).
package net.minecraft;

public abstract class class_1703 {
    public final int field_7763;
    private class_1799 cursor = class_1799.field_8037;

    protected class_1703(int syncId) { field_7763 = syncId; }

    public class_1799 method_34255() { return cursor; }
    public void method_34254(class_1799 s) { cursor = s; }
    /**
     * Abstract here; the real handler implements click handling itself.
     */
    public abstract void method_7593(int slot, int button, class_1713 action, class_1657 player);
}
