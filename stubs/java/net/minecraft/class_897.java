// Stand-in for Minecraft's net.minecraft.client.render.entity.EntityRenderer (class_897): nothing is drawn.
package net.minecraft;

public abstract class class_897<T extends class_1297, S extends class_10017> {
    protected class_897(class_5617.class_5618 ctx) {}

    public abstract S method_55269();
}
