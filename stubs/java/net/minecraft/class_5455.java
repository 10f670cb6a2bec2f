// Stand-in for Minecraft's DynamicRegistryManager (class_5455): shared INSTANCE (plain name) with the enchantments.
package net.minecraft;

import java.util.List;

public final class class_5455 implements class_7225.class_7874 {
    public static final class_5455 INSTANCE = new class_5455();
    private final class_2378<class_1887> enchantments = new class_2378<>(class_7924.field_41265, null);

    private class_5455() {
        // Only these enchantment ids exist, each an enchantment with no effects.
        for (String id : "sharpness protection unbreaking mending knockback fire_aspect flame power".split(" "))
            class_2378.method_10230(enchantments, class_2960.method_60656(id), new class_1887());
    }

    @Override @SuppressWarnings("unchecked")
    public <T> class_7225.class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> registryRef) {
        for (class_2378<?> r : List.of(enchantments, class_7923.field_41178, class_7923.field_41177, class_7923.field_41190))
            if (r.key.equals(registryRef)) return (class_7225.class_7226<T>) r;
        throw new IllegalStateException("No registry " + registryRef.method_29177());
    }
}
