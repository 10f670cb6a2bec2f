// Stand-in for Minecraft's net.minecraft.client.render.entity.MobEntityRenderer (class_927).
package net.minecraft;

public abstract class class_927<T extends class_1308> extends class_922<T> {
    protected class_927(class_5617.class_5618 ctx, class_583 model, float shadowRadius) { super(ctx, model, shadowRadius); }
}
