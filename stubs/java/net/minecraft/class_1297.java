// Stand-in for Minecraft's net.minecraft.entity.Entity (class_1297).
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    private static int nextId;
    private final class_1299<?> type;
    class_1937 world;
    private final int id = ++nextId;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private class_243 v = new class_243(0, 0, 0);
    private float yaw, pitch;
    private boolean onGround, removed, glowing;
    private int fire;
    private class_2561 name;
    public float field_6017;

    protected class_1297(class_1299<?> type, class_1937 w) { this.type = type; world = w; }

    public class_1299<?> method_5864() { return type; }
    public class_1937 method_73183() { return world; }
    public int method_5628() { return id; }
    public UUID method_5667() { return uuid; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void method_5808(double x, double y, double z, float yaw, float pitch) { method_5814(x, y, z); this.yaw = yaw; this.pitch = pitch; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public class_243 method_18798() { return v; }
    public void method_18799(class_243 v) { this.v = v; }
    public void method_18800(double x, double y, double z) { v = new class_243(x, y, z); }
    public void method_5762(double x, double y, double z) { method_18800(v.field_1352 + x, v.field_1351 + y, v.field_1350 + z); }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float f) { yaw = f; }
    public void method_36457(float f) { pitch = f; }
    public boolean method_24828() { return onGround; }
    public void method_24830(boolean b) { onGround = b; }
    public float method_17681() { return type.method_17685(); }
    public float method_17682() { return type.method_17686(); }
    /**
     * Always 0.85 of the height, so 1.8 gives 1.53; Minecraft lets an entity type set its own, as
     * the player's 1.62.
     */
    public float method_5751() { return method_17682() * 0.85F; }
    public double method_23320() { return y + method_5751(); }
    public class_243 method_33571() { return new class_243(x, method_23320(), z); }
    public class_238 method_5829() { double w = method_17681() / 2; return new class_238(x - w, y, z - w, x + w, y + method_17682(), z + w); }

    public class_243 method_5720() {
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public class_2561 method_5477() { return name != null ? name : type.method_5897(); }
    public class_2561 method_5797() { return name; }
    public void method_5665(class_2561 t) { name = t; }
    public void method_5880(boolean b) {}
    public boolean method_5851() { return glowing; }
    public void method_5834(boolean b) { glowing = b; }
    public boolean method_5805() { return !removed; }
    public boolean method_31481() { return removed; }
    public void method_31472() { removed = true; }
    public float method_5739(class_1297 e) { return (float) Math.sqrt(method_5858(e)); }
    public double method_5858(class_1297 e) { double a = x - e.x, b = y - e.y, c = z - e.z; return a * a + b * b + c * c; }
    public boolean method_5799() { return in(class_2246.field_10382); }
    public boolean method_5771() { return in(class_2246.field_10164); }
    /**
     * Only the feet block and the one 0.01 below count, not the whole bounding box as in
     * Minecraft.
     */
    private boolean in(class_2248 b) { return world.method_8320(at(x, y, z)).method_26204() == b || world.method_8320(at(x, y - 0.01, z)).method_26204() == b; }
    public class_5819 method_59922() { return world.field_9229; }
    public class_8109 method_48923() { return world.method_48963(); }
    public boolean method_5809() { return fire > 0; }
    public void method_20803(int t) { fire = t; }
    public double method_7490() { return 0.08; }
    public boolean method_64397(class_3218 w, class_1282 s, float a) { return false; }
    public void method_5674(class_2940<?> data) {}

    boolean solid(double x, double y, double z) { class_2680 s = world.method_8320(at(x, y, z)); return !s.method_26215() && !(s.method_26204() instanceof class_2241); }
    static class_2338 at(double x, double y, double z) { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    /**
     * Minecraft's Entity.tick moves nothing itself; this one moves by the velocity with no wall
     * collision and lands on the first solid block in the destination column. It then applies 0.6
     * drag on the ground or 0.91 in the air, and 0.08 gravity times 0.98. For example, at y 64
     * with vy -0.5 over stone at 63, it lands back at 64.
     */
    public void method_5773() {
        if (fire > 0) fire--;
        double vx = v.field_1352, vy = v.field_1351, vz = v.field_1350, ny = y + vy;
        onGround = false;
        for (double by = Math.floor(y - 1e-3); vy <= 0 && !onGround && by >= Math.floor(ny - 1e-3); by--)
            if (onGround = solid(x + vx, by, z + vz)) ny = by + 1;
        if (onGround) { vy = 0; field_6017 = 0; } else if (vy < 0) field_6017 -= (float) vy;
        method_5814(x + vx, ny, z + vz);
        double h = onGround ? 0.6 : 0.91;
        method_18800(vx * h, (vy - method_7490()) * 0.98, vz * h);
        if (y < -64) method_31472(); // fell out of the world
    }
}
