// Stand-in for Minecraft's net.minecraft.client.render.entity.model.EntityModelLayers (class_5602): only the player layer.
package net.minecraft;

public final class class_5602 {
    public static final class_5601 field_27577 = new class_5601(class_2960.method_60655("minecraft", "player"), "main");
}
