// Stand-in for Minecraft's net.minecraft.client.network.ClientPlayerEntity (class_746); IN THE STAND-IN it extends class_3222 ServerPlayerEntity: one object is the local client player and the server player, its world the server world.
package net.minecraft;

public class class_746 extends class_3222 {
    public class_744 field_3913;

    public class_746(class_310 client, class_3218 world) {
        super(world);
        field_3913 = new class_743(client.field_1690);
    }

    // The input tick, then a yaw-relative walk of 0.1 a tick per unit input (1.3x sprinting) and a 0.42 jump from
    // the ground, then the player tick.
    @Override
    public void method_5773() {
        field_3913.method_3129(false, 0.3f);
        class_10185 in = field_3913.field_54155;
        class_243 v = method_18798();
        double sp = in.comp_3165() ? 0.13 : 0.1, yaw = Math.toRadians(method_36454()), sin = Math.sin(yaw), cos = Math.cos(yaw);
        double f = field_3913.field_3905 * sp, s = field_3913.field_3907 * sp;
        boolean jump = in.comp_3163() && method_24828();
        if (jump) method_24830(false);
        method_18800(v.field_1352 + s * cos - f * sin, jump ? 0.42 : v.field_1351, v.field_1350 + f * cos + s * sin);
        super.method_5773();
    }
}
