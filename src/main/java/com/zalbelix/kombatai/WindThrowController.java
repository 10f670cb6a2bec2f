/*
 * Each tick while on and off cooldown, the player must be on the ground, the nearest AI target
 * within three blocks and a wind charge in the hotbar. It then selects that slot, pitches straight
 * down, uses the main-hand item, reselects the former slot and restores the pitch. Both slot
 * changes go through ElytraMaceController.restoreSlot, so in the test slots 4 and then 0 are sent.
 * A 20-tick cooldown then holds off the next throw.
 */
package com.zalbelix.kombatai;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public final class WindThrowController {

    public static boolean active = false;

    // At most one throw a second.
    private static int cooldown = 0;

    private WindThrowController() {}

    public static void tick(class_310 client) {
        // The countdown runs before the active check, so it also runs out while the helper is off.
        // After a throw sets it to 20, the next throw can come exactly 20 ticks later, on the tick
        // it reaches 0.
        if (cooldown > 0) cooldown--;
        if (!active || cooldown > 0) return;
        class_746 player = client.field_1724;
        if (player == null || client.field_1687 == null || client.field_1761 == null) return;
        if (!player.method_24828()) return;

        class_1309 target = PlayerAIController.findNearestTarget(client);
        if (target == null || player.method_5739(target) > 3.0) return;
        int charge = findWindCharge(player);
        if (charge < 0) return;

        // Look straight down and throw one at the feet to launch up, then go back to the held slot and pitch.
        int saved = player.method_31548().method_67532();
        float pitch = player.method_36455();
        ElytraMaceController.restoreSlot(client, charge);
        player.method_36457(90.0f);
        // The use happens while pitch is 90 and the charge slot is selected; the test sees a
        // vertical speed near -1.5 even though the pitch is restored right after.
        client.field_1761.method_2919(player, class_1268.field_5808);
        ElytraMaceController.restoreSlot(client, saved);
        player.method_36457(pitch);
        cooldown = 20;
    }

    /**
     * Returns the first hotbar slot from 0 to 8 holding that item, or -1 when none does. The rest
     * of the inventory is never searched.
     */
    private static int findWindCharge(class_746 player) {
        for (int i = 0; i < 9; i++) {
            if (player.method_31548().method_5438(i).method_31574(class_1802.field_49098)) return i;
        }
        return -1;
    }
}
