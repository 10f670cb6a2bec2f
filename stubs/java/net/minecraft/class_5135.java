// Stand-in for Minecraft's net.minecraft.entity.attribute.DefaultAttributeRegistry (class_5135); `register` is the stand-in's own.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5135 {
    private static final Map<class_1299<?>, class_5132> DEFAULTS = new HashMap<>();

    static { register(class_1299.field_6097, class_1309.method_26827().method_26868(class_5134.field_23719, 0.1).method_26868(class_5134.field_23721, 1).method_26866()); }

    public static void register(class_1299<?> type, class_5132 c) { DEFAULTS.put(type, c); }

    public static class_5132 method_26873(class_1299<?> type) {
        class_5132 c = DEFAULTS.get(type);
        // An unregistered type gets fresh mob defaults here, where the real registry gives null.
        return c != null ? c : class_1308.method_26828().method_26866();
    }
}
