// Stand-in for Minecraft's net.minecraft.client.render.entity.model.BipedEntityModel (class_572).
package net.minecraft;

public class class_572<S extends class_10034> extends class_583<S> {
    public class_572(class_630 root) { super(root); }
}
