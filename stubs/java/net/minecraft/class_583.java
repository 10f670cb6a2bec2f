// Stand-in for Minecraft's net.minecraft.client.render.entity.model.EntityModel (class_583): holds its root part.
package net.minecraft;

public abstract class class_583<S extends class_10017> {
    protected class_583(class_630 root) {}
}
