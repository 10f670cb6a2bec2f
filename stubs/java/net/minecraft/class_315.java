// Stand-in for Minecraft's net.minecraft.client.option.GameOptions (class_315): key bindings, resource pack list, gamma.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_315 {
    private static final class_304.class_11900 CATEGORY = class_304.class_11900.method_74698(class_2960.method_60655("minecraft", "gameplay"));
    public final class_304 field_1886 = key("key.attack", class_3675.class_307.field_1672, 0);
    public final class_304 field_1904 = key("key.use", class_3675.class_307.field_1672, 1);
    public final class_304 field_1894 = key("key.forward", class_3675.class_307.field_1668, 87);
    public final class_304 field_1881 = key("key.back", class_3675.class_307.field_1668, 83);
    public final class_304 field_1913 = key("key.left", class_3675.class_307.field_1668, 65);
    public final class_304 field_1849 = key("key.right", class_3675.class_307.field_1668, 68);
    public final class_304 field_1903 = key("key.jump", class_3675.class_307.field_1668, 32);
    public final class_304 field_1867 = key("key.sprint", class_3675.class_307.field_1668, 341);
    public final List<String> field_1887 = new ArrayList<>();
    public final List<String> field_1846 = new ArrayList<>();
    private final class_7172<Double> field_1840 = new class_7172<>(0.5);

    private static class_304 key(String id, class_3675.class_307 type, int code) { return new class_304(id, type, code, CATEGORY); }

    public class_7172<Double> method_42473() { return field_1840; }

    /**
     * Saves nothing here, unlike Minecraft, which writes the options to options.txt.
     */
    public void method_1640() {}

    // The manager's enabled packs become the listed ones that it has.
    public void method_1627(class_3283 manager) {
        new ArrayList<>(manager.method_29210()).forEach(manager::method_49428);
        field_1887.forEach(manager::method_49427);
    }
}
