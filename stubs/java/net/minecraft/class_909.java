// Stand-in for Minecraft's net.minecraft.client.render.entity.BipedEntityRenderer (class_909).
package net.minecraft;

public abstract class class_909<T extends class_1308, S extends class_10034, M extends class_572<S>> extends class_927<T, S, M> {
    protected class_909(class_5617.class_5618 ctx, M model, float shadowRadius) { super(ctx, model, shadowRadius); }
}
