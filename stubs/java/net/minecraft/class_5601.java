// Stand-in for Minecraft's net.minecraft.client.render.entity.model.EntityModelLayer (class_5601): a model layer name.
package net.minecraft;

public final class class_5601 {
    public class_5601(class_2960 id, String name) {}
}
