/*
 * Each client tick while switched on, attacks the living entity under the crosshair, provided
 * PlayerAIController.isTarget accepts it and the attack charge is full, and then swings the main
 * hand. The attack goes through the same interaction-manager method that
 * ClientPlayerInteractionManagerMixin wraps, so the mace swap and the combo count run for these
 * hits too.
 */
package com.zalbelix.kombatai;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_310;
import net.minecraft.class_3966;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public final class TriggerAssistController {

    public static boolean active = false;

    private TriggerAssistController() {}

    public static void tick(class_310 client) {
        if (!active) return;
        class_746 player = client.field_1724;
        if (player == null || client.field_1687 == null || client.field_1761 == null) return;

        // Only a living entity under the crosshair that the AI would fight, and only at full charge.
        if (!(client.field_1765 instanceof class_3966 hit)) return;
        if (!(hit.method_17782() instanceof class_1309 target) || !target.method_5805()) return;
        if (!PlayerAIController.isTarget(client, target)) return;
        // Charge is read with a partial tick of 0. Any value below 1.0 waits, and attacking starts
        // the charge over, so this gives at most one hit per full recharge.
        if (player.method_7261(0.0f) < 1.0f) return;

        client.field_1761.method_2918(player, target);
        player.method_6104(class_1268.field_5808);
    }
}
