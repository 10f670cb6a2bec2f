/*
 * Drives four client toggles end to end: each test arms one by clicking its label on the K screen,
 * runs ticks, then checks what the hook left in the world, the inventory or the client. The three
 * toggle flags are statics and the AI fighter keeps running once started, so both would carry into
 * the next test; the after-each step clears the flags and stops the AI.
 */
package com.zalbelix.kombatai;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.*;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The mixin hooks as the stand-in host applies them, toggled on the K screen and driven by ticks. */
class MixinHooksTest extends StandIn {
    @AfterEach
    void resetToggles() {
        BreachSwapController.active = AutoFishController.active = AutoCritController.active = false;
        if (PlayerAIController.isActive()) PlayerAIController.stop(client());
    }

    @Test
    void sharpSwordAttackHitsWithTheMaceAndEndsOnTheSword() {
        give(0, enchanted(class_1802.field_22022, "sharpness", 5));
        give(3, class_1802.field_49814, 1);
        class_3222 foe = other("Foe", 0.5, 64, 2.5);
        kScreen("BreachSwap");
        tick(10);
        pressKey("key.attack");
        assertEquals(20 - 1 - 5, foe.method_6032(), 1e-4); // fist 1 + the mace's 5, not the sword's 7
        // The client ends on slot 0, and the packets show a move to slot 3 for the hit and back to
        // 0, all within the one attack press.
        assertEquals(0, selected());
        assertEquals(List.of(3, 0), slotsSent());
    }

    @Test
    void caughtFishReelsInAndCastsAgain() {
        give(2, class_1802.field_8378, 1);
        kScreen("AutoFish");
        tick(5);
        class_1536 first = player().field_7513;
        assertNotNull(first);
        // Waits at most 200 ticks for method_31481 on the first hook, so a hook that never comes
        // back fails the test instead of hanging it.
        for (int i = 0; i < 200 && !first.method_31481(); i++) tick(1);
        assertTrue(first.method_31481());
        tick(10);
        assertNotNull(player().field_7513);
        // A different object, not the old one, shows that a fresh cast happened after the reel-in.
        assertNotSame(first, player().field_7513);
    }

    @Test
    void aiFighterInputOutlivesTheKeyboardTick() {
        class_3222 foe = other("Foe", 0.5, 64, 10.5);
        kScreen("START AI");
        tick(1);
        class_744 input = player().field_3913;
        // In one tick the player's input field holds the controller's current input with comp_3159
        // true and field_3905 at 1, and the player has moved past z 0.5.
        assertSame(PlayerAIController.currentAIInput, input.field_54155);
        assertTrue(input.field_54155.comp_3159());
        assertEquals(1f, input.field_3905);
        assertTrue(player().method_23321() > 0.5);
        foe.method_31472(); // no target left: the player stops
        tick(20);
        double z = player().method_23321();
        tick(5);
        // The 20 ticks let the player settle; five more ticks moving less than 0.01 show that it
        // has stopped.
        assertEquals(z, player().method_23321(), 0.01);
    }

    @Test
    void critFlagJumpsThisTickAndIsCleared() {
        other("Foe", 0.5, 64, 3.5);
        tick(25); // landed, charged, and any earlier crit cooldown has run out
        kScreen("AutoCrit");
        tick(1);
        // Read back false after one tick, so the hook cleared the flag in the same tick it gave
        // the upward move.
        assertFalse(AutoCritController.shouldJumpThisTick);
        assertTrue(player().method_18798().field_1351 > 0);
    }
}
