// Stand-in for Minecraft's net.minecraft.entity.projectile.WindChargeEntity (class_8956).
package net.minecraft;

public class class_8956 extends class_9236 {
    public class_8956(class_1657 player, class_1937 w, double x, double y, double z) {
        super(class_1299.field_47243, w);
        method_7432(player);
        method_5814(x, y, z);
    }
}
