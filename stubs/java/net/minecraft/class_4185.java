// Stand-in for Minecraft's net.minecraft.client.gui.widget.ButtonWidget (class_4185): a labelled button with its action.
package net.minecraft;

public class class_4185 extends class_339 {
    protected final class_4241 field_22767;

    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress) {
        super(x, y, width, height, message);
        field_22767 = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) { return new class_7840(message, onPress); }

    // A press runs the action only while the button is active.
    public void method_25306() { if (field_22763) field_22767.onPress(this); }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_2561 field_40756;
        private final class_4241 field_40757;
        private int field_40759, field_40760, field_40761 = 150, field_40762 = 20;

        public class_7840(class_2561 message, class_4241 onPress) {
            field_40756 = message;
            field_40757 = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            field_40759 = x;
            field_40760 = y;
            field_40761 = width;
            field_40762 = height;
            return this;
        }

        public class_4185 method_46431() { return new class_4185(field_40759, field_40760, field_40761, field_40762, field_40756, field_40757); }
    }
}
