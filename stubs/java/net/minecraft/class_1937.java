// Stand-in for Minecraft's net.minecraft.world.World (class_1937): entity list, block map (absent = air).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 {
    final List<class_1297> entities;
    final Map<class_2338, class_2680> blocks;
    private final boolean client;
    public final class_5819 field_9229 = class_5819.method_43047();
    private final class_8109 sources = new class_8109();

    protected class_1937(List<class_1297> entities, Map<class_2338, class_2680> blocks, boolean client) {
        this.entities = entities;
        this.blocks = blocks;
        this.client = client;
    }

    public boolean method_8608() { return client; }
    public class_8109 method_48963() { return sources; }
    public class_2680 method_8320(class_2338 p) { return blocks.getOrDefault(p, class_2246.field_10124.method_9564()); }
    public boolean method_8650(class_2338 p, boolean move) { return blocks.remove(p) != null; }
    /**
     * The flags are ignored and no neighbour updates run, unlike Minecraft, where the flags choose
     * which updates and notifications happen.
     */
    public boolean method_8652(class_2338 p, class_2680 s, int flags) { if (s.method_26215()) blocks.remove(p); else blocks.put(p, s); return true; }
    public boolean method_8649(class_1297 e) { e.world = this; return entities.add(e); }
    public List<class_1297> method_8335(class_1297 except, class_238 box) { return method_8390(class_1297.class, box, e -> e != except); }

    public <T extends class_1297> List<T> method_8390(Class<T> c, class_238 box, Predicate<? super T> p) {
        List<T> r = new ArrayList<>();
        for (class_1297 e : entities) if (c.isInstance(e) && e.method_5829().method_994(box) && p.test(c.cast(e))) r.add(c.cast(e));
        return r;
    }

    public List<class_1657> method_18456() {
        List<class_1657> r = new ArrayList<>();
        for (class_1297 e : entities) if (e instanceof class_1657 p) r.add(p);
        return r;
    }
}
