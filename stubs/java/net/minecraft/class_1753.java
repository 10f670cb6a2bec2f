// Stand-in for Minecraft's net.minecraft.item.BowItem (class_1753).
package net.minecraft;

public class class_1753 extends class_1792 {
    public class_1753(class_1792.class_1793 settings) { super(settings); }

    public class_1269 method_7836(class_1937 w, class_1657 u, class_1268 h) {
        if (arrows(u) < 0 && !u.method_7337()) return class_1269.field_5814;
        u.method_6019(h);
        return class_1269.field_21466;
    }

    public int method_7881(class_1799 s, class_1309 u) { return 72000; }

    public boolean method_7840(class_1799 s, class_1937 w, class_1309 u, int left) {
        float pull = method_7722(72000 - left);
        int a = u instanceof class_1657 p ? arrows(p) : -1;
        if (!(u instanceof class_1657 p) || pull < 0.1F || a < 0 && !p.method_7337()) return false;
        class_1667 arrow = new class_1667(w, p, a < 0 ? class_1799.field_8037 : p.method_31548().method_5438(a), s);
        class_243 l = p.method_5720();
        // No spread, critical flag, power or punch here, unlike the real bow.
        arrow.method_18800(l.field_1352 * 3 * pull, l.field_1351 * 3 * pull, l.field_1350 * 3 * pull);
        class_9304 e = s.method_58694(class_9334.field_49633);
        if (e != null && e.method_57534().stream().anyMatch(x -> x.method_40230().map(k -> k.method_29177().method_12832().equals("flame")).orElse(false)))
            arrow.method_20803(100);
        w.method_8649(arrow);
        if (a >= 0 && !p.method_7337()) p.method_31548().method_5438(a).method_7934(1);
        return true;
    }

    public static float method_7722(int t) { float f = t / 20.0F; return Math.min((f * f + f * 2) / 3, 1); }

    /**
     * Scans slots 0 to 40 in order; the real search checks the hands first.
     */
    private static int arrows(class_1657 p) {
        for (int i = 0; i < 41; i++) {
            class_1799 s = p.method_31548().method_5438(i);
            if (s.method_31574(class_1802.field_8107) || s.method_31574(class_1802.field_8236) || s.method_31574(class_1802.field_8087)) return i;
        }
        return -1;
    }
}
