/*
 * Raises the shield for a fixed hold when a nearby target has field_6252 set. Each tick call first
 * counts the cooldown down. While holdTicks is positive, it keeps the use key pressed, and on the
 * final tick it releases the key, calls method_2897 if method_6115 is true, and starts a 12-call
 * cooldown. A new hold starts only when active is set, no cooldown remains, the method_6079 stack
 * is field_8255, method_6039 is false, and PlayerAIController.findNearestTarget finds a target
 * within 5.5.
 */
package com.zalbelix.kombatai;

import com.zalbelix.kombatai.mixin.KeyBindingAccessor;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1802;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public final class ShieldReactController {
    public static boolean active = false;
    private static int holdTicks = 0;
    private static int cooldown = 0;

    private ShieldReactController() {
    }

    public static void tick(class_310 client) {
        if (client.field_1724 == null || client.field_1687 == null || client.field_1761 == null) {
            return;
        }

        if (cooldown > 0) {
            cooldown--;
        }

        if (holdTicks > 0) {
            holdTicks--;
            KeyBindingAccessor useKey = (KeyBindingAccessor) client.field_1690.field_1904;
            useKey.setPressed(true);
            if (holdTicks == 0) {
                useKey.setPressed(false);
                if (client.field_1724.method_6115()) {
                    client.field_1761.method_2897(client.field_1724);
                }
                cooldown = 12;
            }
            return;
        }

        if (!active || cooldown > 0) {
            return;
        }

        if (!client.field_1724.method_6079().method_31574(class_1802.field_8255)) {
            return;
        }

        if (client.field_1724.method_6039()) {
            return;
        }

        class_1309 target = PlayerAIController.findNearestTarget(client);
        if (target == null) {
            return;
        }

        double distance = client.field_1724.method_5739(target);
        if (distance > 5.5) {
            return;
        }

        if (!target.field_6252) {
            return;
        }

        // Raise the shield and hold the use key for 10 ticks (0.5s).
        client.field_1761.method_2919(client.field_1724, class_1268.field_5810);
        KeyBindingAccessor useKey = (KeyBindingAccessor) client.field_1690.field_1904;
        useKey.setPressed(true);
        // The key stays pressed for the next ten calls and is released on the tenth, when
        // holdTicks reaches 0.
        holdTicks = 10;
    }
}
