/*
 * Each tick while on, finds wind charges that someone else owns, that lie within three blocks and
 * that move toward the player, attacks each one and swings the main hand. The tests show that a
 * charge hit this way becomes the player's and flies back. The hit list is shared across ticks so
 * a charge is struck only once. It is pruned of removed charges every tick, even while the helper
 * is off.
 */
package com.zalbelix.kombatai;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_9236;

@Environment(EnvType.CLIENT)
public final class WindChargeCounter {

    public static boolean active = false;

    private static final double RANGE = 3.0;

    // Charges already hit back, so each one is hit only once.
    private static final List<class_9236> hit = new ArrayList<>();

    private WindChargeCounter() {}

    public static void tick(class_310 client) {
        hit.removeIf(c -> c.method_31481());
        if (!active) return;
        class_746 player = client.field_1724;
        if (player == null || client.field_1687 == null || client.field_1761 == null) return;

        for (class_9236 charge : client.field_1687.method_8390(class_9236.class,
                player.method_5829().method_1014(RANGE), e -> e.method_5805())) {
            if (charge.method_24921() == player || hit.contains(charge)) continue;
            // The box query covers a cube, and this distance check trims its corners down to the
            // three-block radius.
            if (player.method_5739(charge) > RANGE) continue;
            // Flying toward the player: its velocity points at the player's side of it.
            class_243 toPlayer = player.method_19538().method_1020(charge.method_19538());
            // The dot product of velocity and the charge-to-player vector is positive only when
            // the charge closes in. For example, a charge at x 2.5 moving at -0.1 toward a player
            // at 0.5 gives (-0.1)·(-2) = 0.2 and is hit, while zero or negative is skipped.
            if (charge.method_18798().method_1026(toPlayer) <= 0) continue;

            client.field_1761.method_2918(player, charge);
            player.method_6104(class_1268.field_5808);
            hit.add(charge);
        }
    }
}
