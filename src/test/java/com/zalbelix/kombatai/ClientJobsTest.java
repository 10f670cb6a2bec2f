/*
 * Tests the K control screen and the longer-running client jobs through the StandIn harness.
 * Buttons are found and clicked by their label text, and the static controller flags they switch
 * are read back. The AI fighter, AutoHeal, AutoEat and AutoTotem are then driven tick by tick.
 * off() resets flags, stops the AI and waits out cooldowns so nothing carries into the next test.
 */
package com.zalbelix.kombatai;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.*;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The K screen, the AI fighter, AutoHeal/AutoEat and AutoTotem, switched on by its buttons and run by client ticks. */
class ClientJobsTest extends StandIn {
    @AfterEach
    void off() {
        AutoEatController.autoHealActive = AutoEatController.autoEatActive = AutoTotemController.active = false;
        PlayerAIController.stop(client());
        PlayerAIController.allies.clear();
        tick(60); // lets any eating and the controllers' cooldowns run out
    }

    /**
     * Returns the labels of every button on the open screen, in widget order, as plain strings.
     */
    static List<String> labels() {
        return client().field_1755.method_25396().stream().filter(c -> c instanceof class_4185).map(c -> ((class_4185) c).method_25369().getString()).toList();
    }

    /**
     * Returns the first label that starts with prefix, or null. Toggle buttons read "Name: ON" or
     * "Name: OFF".
     */
    static String label(String prefix) { return labels().stream().filter(l -> l.startsWith(prefix)).findFirst().orElse(null); }

    /**
     * The order must match names in the screen test, so that flags()[j] belongs to names[j]. Any
     * other order would fail the cumulative check below.
     */
    static boolean[] flags() {
        return new boolean[] {DevTargetRenderer.highlightEnabled, DevTargetRenderer.aimAssistEnabled, DevTargetRenderer.bowIndicatorEnabled,
            BreachSwapController.active, WindChargeCounter.active, WindThrowController.active, ShieldReactController.active,
            DamageNumbersController.active, AutoEatController.autoHealActive, AutoEatController.autoEatActive, AutoTotemController.active,
            AutoCritController.active, ElytraMaceController.active, StunSlamController.active, TriggerAssistController.active,
            AutoFishController.active, AutoMineController.active, AutoCartController.active};
    }

    @Test
    void kScreenEditsAlliesTogglesAndStartsTheAi() {
        pressKey("key.kombatai.fight_menu");
        assertInstanceOf(KombatAIControlScreen.class, client().field_1755);
        click("+ Ally");
        // Clicking "+ Ally" with an empty name field adds nothing.
        assertEquals(List.of(), PlayerAIController.allies);
        type("Bob");
        click("+ Ally");
        assertEquals(List.of("Bob"), PlayerAIController.allies);
        assertTrue(labels().contains("Bob"));
        click("X");
        assertEquals(List.of(), PlayerAIController.allies);

        String[] names = "ESP AimAssist BowTrail BreachSwap WindCtr WindThrow ShieldReact DmgNums AutoHeal AutoEat AutoTotem AutoCrit ElytraMace StunSlam TriggerAst AutoFish AutoMine AutoCart".split(" ");
        for (int i = 0; i < names.length; i++) {
            click(names[i] + ":");
            assertEquals(names[i] + ": ON", label(names[i] + ":"));
            boolean[] f = flags();
            // After clicking i+1 buttons, exactly flags 0 to i are on. For example, after the
            // third click only ESP, AimAssist and BowTrail are true, which proves each button sets
            // only its own flag.
            for (int j = 0; j < f.length; j++) assertEquals(j <= i, f[j], names[j]);
        }
        for (String n : names) {
            click(n + ":");
            assertEquals(n + ": OFF", label(n + ":"));
        }
        // Turning each helper off again must leave every flag false, equal to a fresh boolean
        // array.
        assertArrayEquals(new boolean[names.length], flags());

        click("START AI");
        assertTrue(PlayerAIController.isActive());
        click("STOP AI");
        assertFalse(PlayerAIController.isActive());
        assertNotNull(label("START AI"));
        click("Keoretavi");
        // After that button, at least one label must match a lowercase word followed by noun, verb
        // or adjective in parentheses.
        assertTrue(labels().stream().anyMatch(l -> l.matches("[a-z]+ \\((noun|verb|adjective)\\)")), labels()::toString);
    }

    @Test
    void aiFighterChasesHitsAndBacksOffButSparesAllies() {
        class_3222 bob = other("Bob", 0.5, 64, 2.5);
        ServerJobsTest.Mob mob = ServerJobsTest.spawnMob(8.5, 0.5);
        pressKey("key.kombatai.fight_menu");
        type("Bob");
        click("+ Ally");
        click("START AI");
        click("Close");
        tick(1);
        // The mob lies due +x, giving yaw -90. Bob lies due +z and is an ally, so he is not the
        // one faced.
        assertEquals(-90, player().method_36454(), 1); // facing the mob (+x), not Bob (+z)
        class_10185 in = player().field_3913.field_54155;
        assertTrue(in.comp_3159() && in.comp_3165());
        // Waits up to 100 ticks for the first hit and stops at the first health lost.
        for (int i = 0; i < 100 && mob.method_6032() == mob.method_6063(); i++) tick(1);
        assertTrue(mob.method_6032() < mob.method_6063());
        assertTrue(player().method_5739(mob) < 3.2);
        tick(1);
        // The tick after the hit sets the second component, the negative side of the first
        // movement pair in KeyboardInputMixin, so the fighter backs off.
        assertTrue(player().field_3913.field_54155.comp_3160());
        assertEquals(bob.method_6063(), bob.method_6032());
    }

    @Test
    void autoHealEatsAGoldenAppleThenSwitchesBack() {
        kScreen("AutoHeal");
        class_1661 inv = player().method_31548();
        give(4, class_1802.field_8463, 2);
        player().method_6033(6);
        // Health 6 sets AutoHeal off: the golden apple in slot 4 is selected and use begins.
        tick(1);
        assertEquals(4, inv.method_67532());
        assertTrue(player().method_6115());
        // 41 more ticks finish the meal. One apple is gone, health has risen and selection is back
        // at 0.
        tick(41);
        assertEquals(1, inv.method_5438(4).method_7947());
        assertTrue(player().method_6032() > 6);
        assertEquals(0, inv.method_67532());
    }

    @Test
    void autoEatEatsOtherFoodAndKeepsGoldenApples() {
        kScreen("AutoHeal");
        kScreen("AutoEat");
        class_1661 inv = player().method_31548();
        give(1, class_1802.field_8463, 1);
        give(2, class_1802.field_8229, 1);
        // Health stays full and food is at 10, so AutoEat picks the food in slot 2 and leaves the
        // golden apple in slot 1 untouched.
        player().method_7344().method_7580(10);
        tick(1);
        assertEquals(2, inv.method_67532());
        tick(41);
        assertTrue(inv.method_5438(2).method_7960());
        assertEquals(1, inv.method_5438(1).method_7947());
        // One item raises the food level from 10 to 15.
        assertEquals(15, player().method_7344().method_7586());
        assertEquals(0, inv.method_67532());
    }

    @Test
    void autoTotemMovesATotemToTheOffhandAtEightHealth() {
        kScreen("AutoTotem");
        class_1661 inv = player().method_31548();
        give(20, class_1802.field_8288, 1);
        // Health 9 leaves the offhand empty; health 8 is at the threshold.
        player().method_6033(9);
        tick(1);
        assertTrue(player().method_6079().method_7960());
        player().method_6033(8);
        int[] chestClicks = {0};
        player().field_7512 = new class_1703(1) { // a chest is open: its slots are not the inventory's
            public void method_7593(int slot, int button, class_1713 action, class_1657 p) { chestClicks[0]++; }
        };
        tick(1);
        assertEquals(0, chestClicks[0]);
        player().field_7512 = player().field_7498; // closed: tried again after the 10-tick cooldown
        // Eleven ticks cover the 10-tick cooldown started by the blocked attempt. The totem then
        // moves from slot 20 into the offhand.
        tick(11);
        assertTrue(player().method_6079().method_31574(class_1802.field_8288));
        assertTrue(inv.method_5438(20).method_7960());
    }
}
