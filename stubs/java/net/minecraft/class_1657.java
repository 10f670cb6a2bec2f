// Stand-in for Minecraft's net.minecraft.entity.player.PlayerEntity (class_1657); sent messages go to `messages`.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1309 {
    private final String name;
    private final class_1661 inv = new class_1661(this);
    private final class_1702 hunger = new class_1702();
    private final class_1656 abilities = new class_1656();
    public final class_1723 field_7498 = new class_1723(inv, true, this);
    public class_1703 field_7512 = field_7498;
    public class_1536 field_7513;
    public final List<class_2561> messages = new ArrayList<>();
    public final List<Boolean> overlays = new ArrayList<>(); // per message: action bar (true) or chat
    private int sinceAttack = 20;

    protected class_1657(class_1937 w, String name) { super(class_1299.field_6097, w); this.name = name; }

    public class_2561 method_5477() { return class_2561.method_43470(name); }
    public float method_5751() { return 1.62F; }
    public class_1661 method_31548() { return inv; }
    public class_1702 method_7344() { return hunger; }
    public class_1656 method_31549() { return abilities; }
    public boolean method_7337() { return abilities.field_7477; }
    public void method_7353(class_2561 t, boolean overlay) { messages.add(t); overlays.add(overlay); }
    public void method_23669() { gliding = true; }
    /**
     * Does nothing here, unlike a real player, whose death can drop its inventory.
     */
    public void method_6078(class_1282 s) {}
    public class_1799 method_6118(class_1304 e) { return inv.method_5438(slot(e)); }
    public void method_5673(class_1304 e, class_1799 s) { inv.method_5447(slot(e), s); }
    private int slot(class_1304 e) { return e == class_1304.field_6173 ? inv.method_67532() : e == class_1304.field_6171 ? 40 : 36 + e.method_5927(); }
    /**
     * Full charge after a fixed 10 ticks; the real progress scales with attack speed.
     */
    public float method_7261(float d) { return Math.min(1, (sinceAttack + d) / 10); }
    public void method_7350() { sinceAttack = 0; }
    public void method_5773() { sinceAttack++; super.method_5773(); }

    public void method_7324(class_1297 t) {
        class_1799 s = method_6047();
        class_3218 w = (class_3218) world;
        class_1282 src = w.method_48963().method_48802(this);
        float cd = method_7261(0.5F), d = ((float) method_45325(class_5134.field_23721) + bonus(s)) * (0.2F + cd * cd * 0.8F);
        // Critical hits here skip the real checks for water, climbing, blindness and riding.
        if (cd > 0.9F && field_6017 > 0 && !method_24828() && !method_6128()) d *= 1.5F;
        method_7350();
        if (!(t instanceof class_1309 l)) { t.method_64397(w, src, d); return; }
        boolean blocked = l.method_6039();
        l.method_64397(w, src, d);
        if (blocked && s.method_7909() instanceof class_1743) { l.shieldOff = 100; l.method_6021(); }
        s.method_7909().method_7873(s, l, this);
    }
}
