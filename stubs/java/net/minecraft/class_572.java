// Stand-in for Minecraft's net.minecraft.client.render.entity.model.BipedEntityModel (class_572).
package net.minecraft;

public class class_572 extends class_583 {
    public class_572(class_630 root) { super(root); }
}
