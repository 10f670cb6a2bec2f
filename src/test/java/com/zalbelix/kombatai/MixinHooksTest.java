package com.zalbelix.kombatai;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.*;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Issue 6: the mixin hooks as the stand-in host applies them, toggled on the K screen and driven by ticks. */
class MixinHooksTest extends StandIn {
    static void kScreen(String... labels) {
        pressKey("key.kombatai.fight_menu");
        for (String l : labels) click(l);
        click("Close");
    }

    static class_3222 foe(double z) {
        class_3222 p = new class_3222(world(), "Foe");
        p.method_5814(0.5, 64, z);
        world().method_8649(p);
        return p;
    }

    @AfterEach
    void resetToggles() {
        BreachSwapController.active = AutoFishController.active = AutoCritController.active = false;
        if (PlayerAIController.isActive()) PlayerAIController.stop(client());
    }

    @Test
    void sharpSwordAttackHitsWithTheMaceAndEndsOnTheSword() {
        class_1799 sword = new class_1799(class_1802.field_22022);
        var ench = new class_9304.class_9305(class_9304.field_49385);
        ench.method_57547(class_5455.INSTANCE.method_46762(class_7924.field_41265).method_46746(
                class_5321.method_29179(class_7924.field_41265, class_2960.method_60656("sharpness"))).orElseThrow(), 5);
        sword.method_57379(class_9334.field_49633, ench.method_57549());
        player().method_31548().method_5447(0, sword);
        player().method_31548().method_5447(3, new class_1799(class_1802.field_49814));
        class_3222 foe = foe(2.5);
        kScreen("BreachSwap");
        tick(10);
        pressKey("key.attack");
        assertEquals(20 - 1 - 5, foe.method_6032(), 1e-4); // fist 1 + the mace's 5, not the sword's 7
        assertEquals(0, player().method_31548().method_67532());
        assertEquals(List.of(3, 0), client().method_1562().sent.stream().map(p -> ((class_2868) p).method_12442()).toList());
    }

    @Test
    void caughtFishReelsInAndCastsAgain() {
        player().method_31548().method_5447(2, new class_1799(class_1802.field_8378));
        kScreen("AutoFish");
        tick(5);
        class_1536 first = player().field_7513;
        assertNotNull(first);
        for (int i = 0; i < 200 && !first.method_31481(); i++) tick(1);
        assertTrue(first.method_31481());
        tick(10);
        assertNotNull(player().field_7513);
        assertNotSame(first, player().field_7513);
    }

    @Test
    void aiFighterInputOutlivesTheKeyboardTick() {
        foe(10.5);
        kScreen("START AI");
        tick(1);
        class_744 input = player().field_3913;
        assertSame(PlayerAIController.currentAIInput, input.field_54155);
        assertTrue(input.field_54155.comp_3159());
        assertEquals(1f, input.field_3905);
        assertTrue(player().method_23321() > 0.5);
    }

    @Test
    void critFlagJumpsThisTickAndIsCleared() {
        foe(3.5);
        tick(25); // landed, charged, and any earlier crit cooldown has run out
        kScreen("AutoCrit");
        tick(1);
        assertFalse(AutoCritController.shouldJumpThisTick);
        assertTrue(player().method_18798().field_1351 > 0);
    }
}
