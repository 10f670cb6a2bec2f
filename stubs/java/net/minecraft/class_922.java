// Stand-in for Minecraft's net.minecraft.client.render.entity.LivingEntityRenderer (class_922): a model and a texture.
package net.minecraft;

public abstract class class_922<T extends class_1309, S extends class_10042, M extends class_583<? super S>> extends class_897<T, S> {
    protected class_922(class_5617.class_5618 ctx, M model, float shadowRadius) { super(ctx); }

    public abstract class_2960 method_3885(S state);
}
