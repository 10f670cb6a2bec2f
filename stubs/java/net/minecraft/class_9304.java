// Stand-in for Minecraft's ItemEnchantmentsComponent (class_9304), with its Builder (class_9305).
package net.minecraft;

import java.util.*;

public final class class_9304 {
    public static final class_9304 field_49385 = new class_9304(Map.of());
    private final Map<class_6880<class_1887>, Integer> levels;

    private class_9304(Map<class_6880<class_1887>, Integer> levels) { this.levels = levels; }

    public Set<class_6880<class_1887>> method_57534() { return levels.keySet(); }
    public Set<Map.Entry<class_6880<class_1887>, Integer>> method_57539() { return levels.entrySet(); }
    public boolean method_57543() { return levels.isEmpty(); }

    public static class class_9305 {
        private final Map<class_6880<class_1887>, Integer> levels;

        public class_9305(class_9304 base) { levels = new LinkedHashMap<>(base.levels); }

        /**
         * Levels above 255 are stored unchanged here, whereas Minecraft's builder caps them at
         * 255.
         */
        public void method_57547(class_6880<class_1887> enchantment, int level) { if (level > 0) levels.put(enchantment, level); else levels.remove(enchantment); }
        public class_9304 method_57549() { return new class_9304(new LinkedHashMap<>(levels)); }
    }
}
