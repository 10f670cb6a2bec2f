// Stand-in for Minecraft's net.minecraft.client.util.Window (class_1041): a fixed 854x480 scaled size.
package net.minecraft;

public class class_1041 {
    public int method_4486() { return 854; }
    public int method_4502() { return 480; }
}
