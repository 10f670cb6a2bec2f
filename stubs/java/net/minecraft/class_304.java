// Stand-in for Minecraft's net.minecraft.client.option.KeyBinding (class_304): a pressed state and counted presses.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_304 {
    public static final Map<String, class_304> field_1657 = new LinkedHashMap<>();
    private final String field_1660;
    private boolean field_1653;
    private int field_1661;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        field_1660 = translationKey;
        // The input type, key code and category are dropped here, while Minecraft keeps them as
        // the binding's default key.
        field_1657.put(translationKey, this);
    }

    public String method_1431() { return field_1660; }
    public boolean method_1434() { return field_1653; }

    public boolean method_1436() {
        if (field_1661 == 0) return false;
        field_1661--;
        return true;
    }

    // Host input: a key going down is also counted as one press.
    public void method_23481(boolean pressed) {
        if (pressed && !field_1653) field_1661++;
        field_1653 = pressed;
    }

    public static final class class_11900 {
        private class_11900() {}

        public static class_11900 method_74698(class_2960 id) { return new class_11900(); }
    }
}
