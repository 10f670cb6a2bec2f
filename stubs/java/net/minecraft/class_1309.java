// Stand-in for Minecraft's net.minecraft.entity.LivingEntity (class_1309).
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private final Map<class_6880<class_1320>, class_1324> attrs = new HashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private float health;
    private class_1799 active = class_1799.field_8037;
    private class_1268 hand = class_1268.field_5808;
    private int useLeft, swing;
    int shieldOff;
    boolean gliding;
    public boolean field_6252;
    public float field_6241, field_6283;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 w) {
        super(type, w);
        class_5135.method_26873(type).field_23713.forEach((a, d) -> attrs.put(a, new class_1324(d)));
        health = method_6063();
    }

    public static class_5132.class_5133 method_26827() { return class_5132.method_26861().method_26867(class_5134.field_23716).method_26867(class_5134.field_23719); }
    public class_1324 method_5996(class_6880<class_1320> a) { return attrs.get(a); }
    public double method_45325(class_6880<class_1320> a) { return attrs.get(a).method_6194(); }
    public float method_6063() { return (float) method_45325(class_5134.field_23716); }
    public float method_6032() { return health; }
    public void method_6033(float h) { health = Math.max(0, Math.min(h, method_6063())); }
    public void method_6025(float a) { method_6033(health + a); }
    public boolean method_29504() { return health <= 0; }
    public boolean method_5805() { return super.method_5805() && health > 0; }
    public boolean method_6109() { return false; }
    public boolean method_6128() { return gliding; }
    public void method_6104(class_1268 h) { field_6252 = true; swing = 0; }
    /**
     * Removes the entity at once; the real method drops loot and keeps the body for a death
     * animation before removal.
     */
    public void method_6078(class_1282 s) { method_31472(); }

    /**
     * No armor, hurt cooldown or facing check here: any raised shield stops all damage, where a
     * real entity blocks only hits from the front and lets armor reduce the rest.
     */
    public boolean method_64397(class_3218 w, class_1282 s, float a) {
        if (!method_5805() || method_6039()) return false;
        method_6033(health - a);
        if (health <= 0) method_6078(s);
        return true;
    }

    public boolean method_6121(class_3218 w, class_1297 t) {
        return t.method_64397(w, w.method_48963().method_48812(this), (float) method_45325(class_5134.field_23721) + bonus(method_6047()));
    }

    /**
     * Adds the stack's attack damage modifiers by hand, since this stub's attribute values ignore
     * modifiers.
     */
    static float bonus(class_1799 s) {
        class_9285 c = s.method_58694(class_9334.field_49636);
        float b = 0;
        if (c != null) for (class_9285.class_9287 e : c.comp_2393()) if (e.comp_2395() == class_5134.field_23721) b += (float) e.comp_2396().comp_2449();
        return b;
    }

    public class_1799 method_6118(class_1304 e) { return equipment.getOrDefault(e, class_1799.field_8037); }
    public void method_5673(class_1304 e, class_1799 s) { equipment.put(e, s); }
    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }
    public class_1799 method_6079() { return method_6118(class_1304.field_6171); }
    public class_1799 method_5998(class_1268 h) { return h == class_1268.field_5808 ? method_6047() : method_6079(); }
    public void method_6122(class_1268 h, class_1799 s) { method_5673(h == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, s); }

    /**
     * Chosen from the item id's suffix; a real entity reads the stack's equippable data.
     */
    public class_1304 method_32326(class_1799 s) {
        String p = class_7923.field_41178.method_10221(s.method_7909()).method_12832();
        return p.endsWith("_helmet") ? class_1304.field_6169 : p.endsWith("_chestplate") || p.equals("elytra") ? class_1304.field_6174
            : p.endsWith("_leggings") ? class_1304.field_6172 : p.endsWith("_boots") ? class_1304.field_6166
            : p.equals("shield") ? class_1304.field_6171 : class_1304.field_6173;
    }

    public void method_6019(class_1268 h) {
        class_1799 s = method_5998(h);
        if (s.method_7960() || method_6115() || shieldOff > 0 && s.method_7909() instanceof class_1819) return;
        active = s;
        hand = h;
        useLeft = s.method_7909().method_7881(s, this);
    }

    public void method_6021() { active = class_1799.field_8037; useLeft = 0; }
    public void method_6075() { if (method_6115()) active.method_7909().method_7840(active, world, this, useLeft); method_6021(); }
    public boolean method_6115() { return !active.method_7960(); }
    public class_1799 method_6030() { return active; }
    public int method_6048() { return method_6115() ? active.method_7909().method_7881(active, this) - useLeft : 0; }
    public boolean method_6039() { return method_6115() && active.method_7909() instanceof class_1819; }

    public void method_5773() {
        super.method_5773();
        if (field_6252 && ++swing >= 6) field_6252 = false;
        if (shieldOff > 0) shieldOff--;
        if (method_24828() || !method_6118(class_1304.field_6174).method_31574(class_1802.field_8833)) gliding = false;
        if (!method_6115()) return;
        if (method_5998(hand) != active) method_6021();
        else if (--useLeft <= 0) {
            class_1799 r = active.method_7909().method_7861(active, world, this);
            method_6021();
            method_6122(hand, r);
        }
    }
}
