// Stand-in for Minecraft's net.minecraft.entity.vehicle.TntMinecartEntity (class_1701): stays put; primed by a burning arrow.
package net.minecraft;

public class class_1701 extends class_1297 {
    private boolean primed;

    public class_1701(class_1299<? extends class_1701> type, class_1937 w) { super(type, w); }

    public void method_7575() { primed = true; }
    public boolean method_7578() { return primed; }
    /**
     * Never moves or explodes here; a real one rolls and its fuse runs down.
     */
    public void method_5773() {}
}
