// Stand-in for Minecraft's net.minecraft.client.render.entity.BipedEntityRenderer (class_909).
package net.minecraft;

public abstract class class_909<T extends class_1308> extends class_927<T> {
    protected class_909(class_5617.class_5618 ctx, class_572 model, float shadowRadius) { super(ctx, model, shadowRadius); }
}
