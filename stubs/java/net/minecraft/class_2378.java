// Stand-in for Minecraft's Registry (class_2378): by id; the first look-up loads its "filler" class.
package net.minecraft;

import java.util.*;

public class class_2378<T> implements class_7225.class_7226<T> {
    final class_5321<? extends class_2378<T>> key;
    private String filler;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> key, String filler) { this.key = key; this.filler = filler; }

    public static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T value) {
        var entry = new class_6880.class_6883<>(class_5321.method_29179(registry.key, id), value);
        // A repeated id silently replaces the entry here, unlike Minecraft, which throws on a
        // duplicate key.
        registry.byId.put(id, entry);
        registry.byValue.put(value, entry);
        return entry;
    }
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) { method_47985(registry, id, value); return value; }
    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) { return method_10230(registry, key.method_29177(), value); }

    private void fill() {
        try { if (filler != null) Class.forName(filler); } catch (ClassNotFoundException e) { throw new IllegalStateException(e); }
        filler = null;
    }

    public T method_63535(class_2960 id) { return method_46746(class_5321.method_29179(key, id)).map(class_6880::comp_349).orElse(null); }
    public class_2960 method_10221(T value) { fill(); var e = byValue.get(value); return e == null ? null : e.method_40237().method_29177(); }
    @Override public Optional<class_6880.class_6883<T>> method_46746(class_5321<T> key) { fill(); return Optional.ofNullable(byId.get(key.method_29177())); }
}
