/*
 * Tests each remaining K-screen helper in a staged situation on the StandIn world. Positions,
 * health, held items and key states are set directly, the client is ticked, and effects are read
 * from the world, the player, the sent packets, or the HUD text captured by hudAt. off() switches
 * the helpers off and runs one more tick so no sequence spills into the next test.
 */
package com.zalbelix.kombatai;

import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Each K-screen helper in its own situation (beyond the mixin hooks of MixinHooksTest), driven by ticks. */
class ControllerJobsTest extends StandIn {
    /**
     * Returns true at the first tick after which the player is off the ground, so later ticks are
     * not run. Returns false if all ticks pass on the ground.
     */
    static boolean jumps(int ticks) {
        for (int i = 0; i < ticks; i++) {
            tick(1);
            if (!player().method_24828()) return true;
        }
        return false;
    }

    /** The x and y at which the HUD draws the text. */
    static int[] hudAt(String text) {
        class_332 c = new class_332();
        // Fires the registered HUD callbacks into a fresh recording context. If the text was never
        // drawn, indexOf gives -1 and the list lookup throws.
        HudRenderCallback.EVENT.invoker().onHudRender(c, new class_9779() {});
        int i = c.texts.indexOf(text);
        return new int[] {c.xs.get(i), c.ys.get(i)};
    }

    @AfterEach
    void off() {
        AutoCritController.active = ShieldReactController.active = DamageNumbersController.active = false;
        ElytraMaceController.active = AutoFishController.active = AutoMineController.active = false;
        AutoCartController.active = BreachSwapController.active = false;
        tick(1); // AutoCart lets go of a sequence under way in this game, not the next
        DamageNumbersController.numbers.clear();
    }

    @Test
    void critJumpNeedsATargetTwoToFiveOffAndMoreThanHalfACharge() {
        kScreen("AutoCrit");
        class_3222 foe = other("Foe", 0.5, 64, 6.6);
        assertFalse(jumps(25)); // 6.1 off (and any earlier crit's cooldown runs out)
        foe.method_5814(0.5, 64, 2.2);
        assertFalse(jumps(3)); // 1.7 off
        foe.method_5814(0.5, 64, 3.5);
        // Attacking resets the charge, so the following jump checks count ticks from zero.
        client().field_1761.method_2918(player(), foe); // the charge starts over
        assertFalse(jumps(6)); // charge 0 .. 0.5
        assertTrue(jumps(1)); // 0.6
    }

    @Test
    void swingingTargetMeetsTheShieldForTenTicks() {
        give(40, class_1802.field_8255, 8);
        kScreen("ShieldReact");
        class_3222 foe = other("Foe", 0.5, 64, 3.5);
        foe.method_6104(class_1268.field_5808);
        tick(1);
        // The hit comes one tick after the swing and finds the shield already raised, so health
        // stays 20.
        foe.method_7324(player());
        assertEquals(20, player().method_6032());
        // The shield is still up after nine more ticks and is lowered after the next one.
        tick(9);
        assertTrue(player().method_6039());
        tick(1);
        assertFalse(player().method_6039());
    }

    @Test
    void hurtTargetsNumberShowsAndRises() {
        kScreen("DmgNums");
        class_3222 foe = other("Foe", 0.5, 64, 3.5);
        tick(1);
        client().field_1761.method_2918(player(), foe);
        tick(1);
        // A plain hit deals 1.0, and one tick later the HUD shows it as that text.
        assertTrue(hud().contains("1.0"));
        int y = hudAt("1.0")[1];
        tick(10);
        // Ten ticks later the same number is drawn more than 10 pixels higher on the screen.
        assertTrue(hudAt("1.0")[1] < y - 10);
    }

    @Test
    void numbersAreDrawnOnTheirEntitysSideOfTheView() {
        kScreen("DmgNums");
        class_3222 east = other("East", 3.5, 64, 5.5), west = other("West", -2.5, 64, 5.5);
        tick(1);
        east.method_6033(18);
        west.method_6033(17);
        tick(1); // facing south (yaw 0): east is on the left
        // Health 18 and 17 produce 2.0 for East and 3.0 for West. East's number lands well left of
        // the middle and West's to the right.
        assertTrue(hudAt("2.0")[0] < 427 - 20);
        assertTrue(hudAt("3.0")[0] > 427);
    }

    @Test
    void glidingDiveWearsTheChestplateAndSmashesWithTheHotbarMace() {
        give(0, class_1802.field_8802, 8);
        give(3, class_1802.field_49814, 8);
        give(10, class_1802.field_8058, 8);
        give(38, class_1802.field_8833, 8);
        class_3222 foe = other("Foe", 0.5, 64, 4.5);
        kScreen("ElytraMace");
        player().method_5814(0.5, 70, 0.5);
        player().method_18800(0, -0.5, 0.35);
        player().method_23669();
        tick(5);
        assertEquals(3, selected());
        // The item from slot 10 is now worn in the chest slot and the item from slot 38 sits in
        // slot 10, so the two were swapped. The mace's slot 3 is selected.
        assertTrue(player().method_6118(class_1304.field_6174).method_31574(class_1802.field_8058));
        assertTrue(player().method_31548().method_5438(10).method_31574(class_1802.field_8833));
        tick(3);
        assertEquals(20 - 9, foe.method_6032(), 1e-4); // (1 + the mace's 5) x 1.5 falling crit
        assertEquals(0, selected());
    }

    @Test
    void rodIsSelectedAndCastAgainWhenTheLineIsGone() {
        give(2, class_1802.field_8378, 8);
        kScreen("AutoFish");
        tick(1);
        assertEquals(2, selected());
        player().field_7513.method_5814(0.5, 64, 40); // carried off past 32 blocks: the line breaks
        tick(10);
        // Ten ticks break the line and clear the bobber, and twenty more bring a new cast.
        assertNull(player().field_7513);
        tick(20);
        assertNotNull(player().field_7513);
    }

    @Test
    void blockUnderTheCrosshairIsMined() {
        class_2338 pos = new class_2338(0, 65, 2);
        world().method_8652(pos, class_2246.field_10340.method_9564(), 3);
        kScreen("AutoMine");
        tick(2);
        assertTrue(world().method_8320(pos).method_26215());
        tick(1); // nothing under the crosshair: the attack key is let go
        assertFalse(client().field_1690.field_1886.method_1434());
        world().method_8652(pos, class_2246.field_10340.method_9564(), 3);
        tick(1);
        // With stone placed again, the attack key is held on the next tick. Switching the helper
        // off releases it one tick later.
        assertTrue(client().field_1690.field_1886.method_1434());
        AutoMineController.active = false;
        tick(1);
        assertFalse(client().field_1690.field_1886.method_1434());
    }

    /**
     * Fills slots 1, 2, 9 and 4 with the items the cart sequence uses, including a bow enchanted
     * with flame at level 1.
     */
    static void giveCartItems() {
        give(1, class_1802.field_8069, 8);
        give(2, enchanted(class_1802.field_8102, "flame", 1));
        give(9, class_1802.field_8107, 8);
        give(4, class_1802.field_20391, 8);
    }

    @Test
    void newRailGetsALitTntCartABlockUnderfootAndTheShield() {
        giveCartItems();
        give(40, class_1802.field_8255, 8);
        kScreen("AutoCart");
        class_2338 rail = new class_2338(0, 64, 2);
        world().method_8652(rail, class_2246.field_10167.method_9564(), 3);
        tick(2); // the rail is seen, then the cart goes on it and the bow is drawn
        class_1701 cart = world().method_8390(class_1701.class, new class_238(rail), e -> true).get(0);
        assertTrue(player().method_6115());
        tick(2);
        pressKey("key.jump"); // in the air when the bow is released
        tick(5);
        // A block now stands at y 64 under the player's start, the shield is raised and selection
        // is back at 0.
        assertFalse(world().method_8320(new class_2338(0, 64, 0)).method_26215());
        assertTrue(player().method_6039());
        assertEquals(0, selected());
        tick(5);
        assertTrue(cart.method_7578());
        // The player stands on top of the new block, at y 65.
        assertEquals(65, player().method_23318(), 1e-6); // standing on the new block
    }

    @Test
    void switchedOffMidDrawLetsGoOfTheBowAndGoesBackToTheSlot() {
        giveCartItems();
        kScreen("AutoCart");
        world().method_8652(new class_2338(0, 64, 2), class_2246.field_10167.method_9564(), 3);
        tick(2);
        assertTrue(player().method_6115());
        // A second click switches the helper off mid-draw. Within two ticks the use stops and slot
        // 0 is selected again.
        kScreen("AutoCart");
        tick(2);
        assertFalse(player().method_6115());
        assertEquals(0, selected());
    }

    @Test
    void unsharpenedSwordHitsWithoutTheMaceSwap() {
        give(0, class_1802.field_8802, 8);
        give(3, class_1802.field_49814, 8);
        class_3222 foe = other("Foe", 0.5, 64, 2.5);
        kScreen("BreachSwap");
        pressKey("key.attack");
        assertEquals(20 - 7, foe.method_6032(), 1e-4); // 1 + the sword's 6
        assertEquals(0, selected());
        // Nothing at all was sent to the server, so no slot change went out for this hit.
        assertTrue(client().method_1562().sent.isEmpty());
    }
}
