/*
 * Fishes automatically with a rod from the hotbar. IDLE casts, FISHING waits for the bobber in
 * field_7513 and for biteDetected, REEL_IN uses the rod again, and RECAST casts after a short
 * delay before returning to FISHING. biteDetected is set outside this class, and every cast and
 * state change clears it so a stale bite cannot trigger a reel-in. Turning active off drops to
 * IDLE without touching the rod or bobber.
 */
package com.zalbelix.kombatai;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1536;
import net.minecraft.class_1802;
import net.minecraft.class_2868;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public final class AutoFishController {
    public static boolean active = false;

    /**
     * Set when a fish bites; checked while fishing.
     */
    public static volatile boolean biteDetected = false;

    @Environment(EnvType.CLIENT)
    private enum State { IDLE, FISHING, REEL_IN, RECAST }

    private static State state = State.IDLE;
    private static int timer = 0;
    private static int castGrace = 0;
    private static int rodSlot = -1;

    private AutoFishController() {}

    public static void tick(class_310 client) {
        if (!active) {
            state = State.IDLE;
            return;
        }

        if (client.field_1724 == null || client.field_1687 == null || client.field_1761 == null) {
            return;
        }

        switch (state) {
            case IDLE -> tickIdle(client);
            case FISHING -> tickFishing(client);
            case REEL_IN -> {
                if (--timer <= 0) doReelIn(client);
            }
            case RECAST -> {
                if (--timer <= 0) doRecast(client);
            }
        }
    }

    private static void tickIdle(class_310 client) {
        class_746 player = client.field_1724;

        // An existing bobber is adopted instead of casting a second one.
        if (player.field_7513 != null) {
            // Already have a bobber — start monitoring for a bite
            biteDetected = false;
            state = State.FISHING;
            return;
        }

        int rod = findRod(player);
        // With no rod in the hotbar, IDLE simply checks again next tick.
        if (rod < 0) return;

        rodSlot = rod;
        selectSlot(client, rod);
        client.field_1761.method_2919(player, class_1268.field_5808);
        biteDetected = false;
        castGrace = 20;   // give the bobber ~1 s to load before checking for it
        state = State.FISHING;
    }

    private static void tickFishing(class_310 client) {
        class_746 player = client.field_1724;
        class_1536 bobber = player.field_7513;

        if (castGrace > 0) castGrace--;

        // Once the grace period is over, a missing bobber leads to a recast after a 5-tick wait.
        if (bobber == null) {
            // Don't re-cast while still waiting for the bobber to appear after casting.
            if (castGrace > 0) return;
            // Bobber is gone — re-cast
            biteDetected = false;
            state = State.RECAST;
            timer = 5;
            return;
        }

        if (!biteDetected) return;

        // Fish is on — reel in on the next tick
        biteDetected = false;
        state = State.REEL_IN;
        // timer 0 becomes -1 on the first REEL_IN decrement, so reeling happens on the very next
        // tick.
        timer = 0;
    }

    private static void doReelIn(class_310 client) {
        class_746 player = client.field_1724;
        ensureRodSelected(client, player);
        client.field_1761.method_2919(player, class_1268.field_5808);
        state = State.RECAST;
        // Eight ticks pass between reeling in and casting again.
        timer = 8;
    }

    private static void doRecast(class_310 client) {
        class_746 player = client.field_1724;
        ensureRodSelected(client, player);
        client.field_1761.method_2919(player, class_1268.field_5808);
        biteDetected = false;
        // Each recast restarts the 20-tick grace so the new bobber has time to appear before
        // FISHING treats it as gone.
        castGrace = 20;
        state = State.FISHING;
    }

    private static void ensureRodSelected(class_310 client, class_746 player) {
        int rod = findRod(player);
        // The slot changes only when the rod is not already selected; with no rod at all, whatever
        // is held is used.
        if (rod >= 0 && rod != player.method_31548().method_67532()) {
            rodSlot = rod;
            selectSlot(client, rod);
        }
    }

    private static int findRod(class_746 player) {
        // Only hotbar slots 0-8 are searched, and the first rod found is used.
        for (int i = 0; i < 9; i++) {
            if (player.method_31548().method_5438(i).method_31574(class_1802.field_8378)) return i;
        }
        return -1;
    }

    private static void selectSlot(class_310 client, int slot) {
        client.field_1724.method_31548().method_61496(slot);
        class_634 conn = client.method_1562();
        if (conn != null) conn.method_52787(new class_2868(slot));
    }
}
