// Stand-in for Minecraft's net.minecraft.client.render.Camera (class_4184): follows the local player's eyes and look.
package net.minecraft;

public class class_4184 {
    private static class_746 player() { return class_310.method_1551().field_1724; }

    public class_243 method_19326() { return player().method_33571(); }
    public float method_19329() { return player().method_36455(); }
    public float method_19330() { return player().method_36454(); }
}
