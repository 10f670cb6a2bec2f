/*
 * Runs the model commands as typed lines through StandIn.run and checks the feedback and errors
 * that the command source gathers, so each check covers parsing by the dispatcher as well as the
 * command's effect. Sessions, imprint duels and the difficulty outlive a test, so the after-each
 * step ends all sessions and puts difficulty back to normal. Round and duel results arrive later
 * on the same source, which is why tests keep the source from the starting command and read
 * feedback index 1 after ticking.
 */
package com.zalbelix.kombatai;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.*;
import org.junit.jupiter.api.*;

/** The /model commands, each through the command line and the registered tree. */
class TrainingSessionTest extends StandIn {
    static List<TrainingModelEntity> models() { return TrainingModelTest.models(); }

    @AfterEach
    void stopAll() {
        run("/modelallend");
        run("/modeltry normal");
    }

    @Test
    void startSpawnsBothTeamsWithTheKitAndAWonRoundStartsTheNext() {
        // Two corners, team size 2 and a kit; the feedback shows each corner shifted by 0.5 on x
        // and z, e.g. 0 64 0 becomes 0.5 64.0 0.5.
        class_2168 source = run("/modeltrainstart 0 64 0 8 64 0 2 soldier_kit");
        assertEquals(List.of("Training started: Red (2) at 0.5 64.0 0.5 vs Blue (2) at 8.5 64.0 0.5, kit soldier_kit, difficulty Normal"), source.feedback);
        List<TrainingModelEntity> first = models();
        assertEquals(4, first.size());
        first.forEach(m -> assertEquals(class_1802.field_8802, m.method_6047().method_7909()));
        // Each model's target is on the other team: exactly one of the pair has x above 4, midway
        // between the corners at 0 and 8.
        first.forEach(m -> assertTrue(m.method_5968().method_23317() > 4 != m.method_23317() > 4));
        // Removing every model with x above 4, the Blue side, makes Red the round 1 winner.
        first.stream().filter(m -> m.method_23317() > 4).forEach(TrainingModelEntity::method_31472);
        tick(1);
        assertEquals("Round 1: Red won. Next round!", source.feedback.get(1));
        assertEquals(4, models().size());
        // The next round brings four new models, none carried over.
        assertTrue(models().stream().noneMatch(first::contains));
    }

    @Test
    void stopEndsTheSessionAndStopAllCountsSessions() {
        run("/modeltrainstart 0 64 0 8 64 0");
        assertEquals(List.of("Training session stopped."), run("/modeltrainend").feedback);
        assertEquals(0, models().size());
        // With no session running, the stop command answers with an error instead of feedback.
        assertEquals(List.of("No training session is running."), run("/modeltrainstop").errors);
        run("/modeltrainstart 0 64 0 8 64 0 3");
        // A session with team size 3 still counts as one stopped session.
        assertEquals(List.of("Stopped 1 training session(s)."), run("/modelallend").feedback);
        assertEquals(0, models().size());
    }

    @Test
    void imprintKitsPlayerAndModelAndEndsOnADeath() throws Exception {
        // One model spawns at 4 64 0 targeting the command's player, and the kit goes to both: the
        // model's method_6079 item and the player's slot 0 and method_6118 item are checked.
        class_2168 source = run("/imprintonplayer 4 64 0 soldier_kit");
        TrainingModelEntity model = models().get(0);
        assertSame(player(), model.method_5968());
        assertEquals(class_1802.field_8255, model.method_6079().method_7909());
        assertEquals(class_1802.field_8802, player().method_31548().method_5438(0).method_7909());
        assertEquals(class_1802.field_8805, player().method_6118(class_1304.field_6169).method_7909());
        // Removing the model while the player lives is a player win; both down in the same tick is
        // a draw.
        model.method_31472();
        tick(1);
        assertEquals("Imprint duel over: Player won.", source.feedback.get(1));
        source = run("/imprintonplayer 4 64 0");
        models().get(0).method_31472();
        player().method_6033(0);
        tick(1);
        assertEquals("Imprint duel over: a draw.", source.feedback.get(1));
        // A source built with null in place of a player; execute returns 0 and the refusal lands
        // in that source's errors.
        class_2168 server = new class_2168(world(), new class_243(0, 64, 0), null, 4);
        assertEquals(0, Launcher.DISPATCHER.execute("/imprintonplayer 4 64 0", server));
        assertEquals(List.of("Only a player can start an imprint duel."), server.errors);
    }

    @Test
    void unknownKitIsAnErrorListingTheKitsAndSpawnsNothing() {
        // The error names the bad kit and lists the known ones, soldier_kit among them.
        String error = run("/modeltrainstart 0 64 0 8 64 0 nosuch").errors.get(0);
        assertTrue(error.startsWith("Unknown kit 'nosuch'. Kits: ") && error.contains("soldier_kit"), error);
        assertEquals(0, models().size());
    }

    @Test
    void difficultyChangesLiveAndNewModels() {
        run("/modeltrainstart 0 64 0 8 64 0");
        // Hard applies at once to models already spawned, setting each one's field_23721 base to
        // 2.0.
        assertEquals(List.of("Training difficulty set to Hard."), run("/modeltry hard").feedback);
        models().forEach(m -> assertEquals(2.0, m.method_5996(class_5134.field_23721).method_6201()));
        run("/modeltry easy");
        run("/modeltrainstart 0 64 0 8 64 0");
        // After easy, new models get a field_23717 base of 18.0, and only two exist, so the second
        // start left none of the first session's models behind.
        models().forEach(m -> assertEquals(18.0, m.method_5996(class_5134.field_23717).method_6201()));
        assertEquals(2, models().size());
    }
}
