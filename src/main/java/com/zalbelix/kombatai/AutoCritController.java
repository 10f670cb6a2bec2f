package com.zalbelix.kombatai;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_310;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public final class AutoCritController {

    public static boolean active = false;

    /** Signals that the player should jump this tick for a crit. */
    public static volatile boolean shouldJumpThisTick = false;

    // Small cooldown to prevent double-crits
    private static int jumpCooldown = 0;

    // Attack charge progress (0.0–1.0) at which the jump is triggered.
    private static final float JUMP_AT_COOLDOWN = 0.55f;

    private AutoCritController() {}

    public static void tick(class_310 client) {
        // The cooldown keeps counting down while inactive, so turning the feature off and on does
        // not skip it.
        if (jumpCooldown > 0) { jumpCooldown--; return; }
        if (!active) return;

        class_746 player = client.field_1724;
        if (player == null || client.field_1687 == null) return;

        // Only trigger on the ground to maximise crit conditions
        if (!player.method_24828()) return;
        if (player.method_5799() || player.method_5771()) return; // in water / lava

        // Skip while the player is already pressing this movement input
        if (player.field_3913.field_54155.comp_3160()) return;

        // Only if a target is within 2–5 blocks
        class_1309 target = PlayerAIController.findNearestTarget(client);
        if (target == null) return;
        double dist = player.method_5739(target);
        // Fires only when the target is between 2 and 5 blocks away, inclusive.
        if (dist < 2.0 || dist > 5.0) return;

        // If the attack is nearly ready (weapon cooldown almost elapsed), trigger jump now
        // so the player is airborne at the exact moment the hit fires.
        float cooldown = player.method_7261(0.0f);
        // Charge runs from 0 to 1; the jump waits until it reaches 0.55.
        if (cooldown < JUMP_AT_COOLDOWN) return;

        // This class only sets the flag and never clears it.
        shouldJumpThisTick = true;
        jumpCooldown = 22; // ~1 second between jumps
    }
}
