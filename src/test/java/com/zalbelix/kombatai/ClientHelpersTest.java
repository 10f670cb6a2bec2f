/*
 * Tests the single-purpose combat helpers through the StandIn harness. Each test places players,
 * items and entities, switches a helper on through the K screen, advances client ticks and checks
 * rotation, health, sent slots or drawn text. The helpers' toggles are static and outlive a test,
 * so resetToggles turns them all off and also clears the allies and the use key.
 */
package com.zalbelix.kombatai;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.*;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The combat helpers of the K screen, driven by client ticks in the stand-in. */
class ClientHelpersTest extends StandIn {
    /**
     * Spawns a charge owned by owner at x on the player's row, with an x speed proportional to its
     * distance from 0.5. A charge at 2.5 gets -0.1 and one at -1.5 gets +0.1, both moving toward x
     * 0.5.
     */
    static class_8956 charge(class_1657 owner, double x) {
        class_8956 c = new class_8956(owner, world(), x, 64.5, 0.5);
        c.method_18800((0.5 - x) * 0.05, 0, 0); // slowly toward the player
        world().method_8649(c);
        return c;
    }

    @AfterEach
    void resetToggles() {
        DevTargetRenderer.highlightEnabled = DevTargetRenderer.aimAssistEnabled = DevTargetRenderer.bowIndicatorEnabled = false;
        WindChargeCounter.active = WindThrowController.active = StunSlamController.active = TriggerAssistController.active = false;
        PlayerAIController.allies.clear();
        client().field_1690.field_1904.method_23481(false);
    }

    @Test
    void espOutlinesATargetButNotAnAlly() {
        class_3222 foe = other("Foe", 0.5, 64, 5.5), ally = other("Ally", 3.5, 64, 0.5);
        PlayerAIController.allies.add("Ally");
        kScreen("ESP");
        tick(1);
        assertTrue(foe.method_5851());
        assertFalse(ally.method_5851());
    }

    @Test
    void aimTurnsByTheCappedStep() {
        other("Foe", 4.5, 64, 0.5); // straight along +x: yaw -90
        kScreen("AimAssist");
        tick(1);
        // The foe is due +x at yaw -90 and each tick turns the view by at most 10 degrees, so yaw
        // goes 0, -10, -20. The foe is at the same height, so the pitch stays 0.
        assertEquals(-10f, player().method_36454(), 1e-3);
        tick(1);
        assertEquals(-20f, player().method_36454(), 1e-3);
        assertEquals(0f, player().method_36455(), 1e-3);
    }

    @Test
    void bowPathFallsAndStopsAtABlock() {
        give(0, class_1802.field_8102, 1);
        give(1, class_1802.field_8107, 16);
        player().method_36457(20);
        kScreen("BowTrail");
        client().field_1690.field_1904.method_23481(true);
        tick(15);
        List<class_243> path = DevTargetRenderer.predictArrowPath(player());
        double end = path.get(path.size() - 1).field_1351;
        // With pitch 20, the path must end inside the floor block, between y 63 and 64, in under
        // 101 points, and every point must be lower than the one before. The renderer must also
        // have drawn two vertices per segment.
        assertTrue(path.size() < 101 && end < 64 && end >= 63, "ends in the floor: " + end);
        for (int i = 1; i < path.size(); i++) assertTrue(path.get(i).field_1351 < path.get(i - 1).field_1351);
        assertEquals(2 * (path.size() - 1), Launcher.lines.vertices.size());
    }

    @Test
    void foreignChargeIsHitBackButOwnIsNot() {
        kScreen("WindCtr");
        // The Foe-owned charge starts at 2.5 and heads toward the player. The player's own charge
        // starts at -1.5 and must be skipped.
        class_8956 theirs = charge(other("Foe", 8.5, 64, 8.5), 2.5), mine = charge(player(), -1.5);
        tick(1);
        assertSame(player(), theirs.method_24921());
        assertTrue(theirs.method_18798().field_1352 > 0); // sent back, away from the player
        // Its starting speed of +0.1 is unchanged, proving it was never attacked.
        assertEquals(0.1, mine.method_18798().field_1352, 1e-9);
    }

    @Test
    void windThrowThrowsDownUsesAChargeAndRestoresTheSlotAndPitch() {
        give(4, class_1802.field_49098, 3);
        other("Foe", 0.5, 64, 2.5);
        tick(25); // on the ground, any earlier throw cooldown over
        kScreen("WindThrow");
        player().method_36457(-20f);
        tick(1);
        assertEquals(-20f, player().method_36455());
        class_8956 thrown = world().method_8390(class_8956.class, player().method_5829().method_1014(4), e -> true).get(0);
        // A vertical speed near -1.5 shows the throw used pitch 90. The count falling from 3 to 2
        // shows one charge was used, and the sent slots show the selection went to 4 and back to
        // 0.
        assertEquals(-1.5, thrown.method_18798().field_1351, 0.2);
        assertEquals(2, player().method_31548().method_5438(4).method_7947());
        assertEquals(0, selected());
        assertEquals(List.of(4, 0), slotsSent());
    }

    @Test
    void shieldedTargetTakesTheAxeThenTheMace() {
        class_3222 foe = other("Foe", 0.5, 64, 2.5);
        foe.method_5673(class_1304.field_6171, new class_1799(class_1802.field_8255));
        foe.method_6019(class_1268.field_5810);
        give(1, class_1802.field_8556, 1);
        give(2, class_1802.field_49814, 1);
        kScreen("StunSlam");
        tick(10);
        assertFalse(foe.method_6039()); // the axe broke the block
        // The slot sequence 1, 2, 0 means the axe breaks the block first, then the mace hits, then
        // the starting slot returns.
        assertEquals(List.of(1, 2, 0), slotsSent());
        assertTrue(foe.method_6032() < 20); // the mace hit
        assertEquals(0, selected());
    }

    @Test
    void triggerHitsTheCrosshairTargetButNotAnAlly() {
        class_3222 bob = other("Bob", 0.5, 64, 2.5);
        pressKey("key.kombatai.fight_menu");
        type("Bob");
        click("+ Ally");
        click("TriggerAst");
        click("Close");
        tick(10);
        // Bob is an ally, so ten ticks in front of the crosshair leave him at full health. Once
        // allies are cleared, a single tick is enough for a hit.
        assertEquals(20f, bob.method_6032());
        PlayerAIController.allies.clear();
        tick(1);
        assertTrue(bob.method_6032() < 20);
    }

    @Test
    void threeQuickHitsShowAComboThatEnds() {
        other("Foe", 0.5, 64, 2.5);
        tick(40); // no combo left from earlier attacks
        for (int i = 0; i < 3; i++) pressKey("key.attack");
        assertTrue(hud().contains("Combo x3"));
        // The 40-tick window after the third hit still shows x3 after 38 ticks, and two more ticks
        // close it.
        tick(38);
        assertTrue(hud().contains("Combo x3"));
        tick(2);
        assertTrue(hud().stream().noneMatch(t -> t.startsWith("Combo")));
    }
}
