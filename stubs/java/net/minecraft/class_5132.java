// Stand-in for Minecraft's net.minecraft.entity.attribute.DefaultAttributeContainer (class_5132).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds plain base values, not the attribute instances Minecraft's container keeps.
 */
public class class_5132 {
    final Map<class_6880<class_1320>, Double> field_23713;

    public class_5132(Map<class_6880<class_1320>, Double> m) { field_23713 = m; }

    public static class_5133 method_26861() { return new class_5133(); }

    public static class class_5133 {
        private final Map<class_6880<class_1320>, Double> m = new LinkedHashMap<>();

        public class_5133 method_26868(class_6880<class_1320> a, double d) { m.put(a, d); return this; }
        public class_5133 method_26867(class_6880<class_1320> a) { return method_26868(a, a.comp_349().method_6169()); }
        public class_5132 method_26866() { return new class_5132(new LinkedHashMap<>(m)); }
    }
}
