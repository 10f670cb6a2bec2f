/*
 * Exercises TrainingModelEntity in the server world: the spawn egg used through the interaction
 * manager, the registered renderer, and fights run tick by tick against the test player. The model
 * helper empties the memory file before each spawn so tactic picks are random, then sets style,
 * difficulty and the player as target. The fight tests loop under a tick cap, pin the model's
 * position and restore the player each tick, and stop as soon as every expected outcome has been
 * seen, not after a fixed count.
 */
package com.zalbelix.kombatai;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import net.minecraft.*;
import org.junit.jupiter.api.*;

/** The spawn egg, and a model's fight, tactics, kit and eating in the stand-in server world. */
class TrainingModelTest extends StandIn {
    static List<TrainingModelEntity> models() {
        // Searches a fixed box around the origin, x and z from -99 to 99 and y up to 999; the
        // method_5805 filter leaves removed or killed models out of the count.
        return world().method_8390(TrainingModelEntity.class, new class_238(-99, -99, -99, 99, 999, 99), e -> e.method_5805());
    }

    static TrainingModelEntity model(double x, CombatStyle style, ModelDifficulty difficulty) throws Exception {
        // An empty memory makes every tactic pick random.
        Files.writeString(Path.of("target/test-config/kombatai_training_memory.json"), "{}");
        TrainingMemoryManager.load();
        TrainingModelEntity model = TrainingModelEntity.spawn(world(), x, 64, 0.5);
        model.setStyle(style);
        model.setDifficulty(difficulty);
        model.method_5980(player());
        return model;
    }

    @Test
    void registeredRendererDrawsTheDefaultPlayerSkin() {
        // Builds the renderer from the factory the mod registered for TRAINING_MODEL, with an
        // empty context, rather than constructing it directly.
        var renderer = (TrainingModelRenderer) net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry.FACTORIES
            .get(KombatAI.TRAINING_MODEL).create(new class_5617.class_5618());
        // The texture chosen for a fresh render state must be the one class_1068.method_4649()
        // returns.
        assertEquals(class_1068.method_4649(), renderer.method_3885(renderer.method_55269()));
    }

    @Test
    void eggSpawnsOneModelOnTheBlockAndIsUsedUpUnlessCreative() {
        give(0, KombatAI.TRAINING_MODEL_SPAWN_EGG, 2);
        // A hit at 3.5, 64, 0.5 on block 3, 63, 0, so the model should stand at y 64, one above
        // the clicked block.
        class_3965 hit = new class_3965(new class_243(3.5, 64, 0.5), class_2350.field_11036, new class_2338(3, 63, 0), false);
        client().field_1761.method_2896(player(), class_1268.field_5808, hit);
        assertEquals(1, models().size());
        assertEquals(64.0, models().get(0).method_23318());
        // One of the two eggs is used up.
        assertEquals(1, player().method_6047().method_7947());
        // With field_7477 set, a second use still spawns a model but the count stays at 1.
        player().method_31549().field_7477 = true;
        client().field_1761.method_2896(player(), class_1268.field_5808, hit);
        assertEquals(2, models().size());
        assertEquals(1, player().method_6047().method_7947());
    }

    @Test
    void modelComesToItsTargetAndHitsWithOccasionalCrits() throws Exception {
        TrainingModelEntity model = model(6.5, CombatStyle.AGGRESSIVE, ModelDifficulty.HARD);
        Set<Float> hits = new TreeSet<>();
        for (int i = 0; i < 8000 && hits.size() < 2; i++) {
            // Lets the model walk toward the player but puts it back whenever it drifts past x
            // 6.5.
            model.method_5814(Math.min(model.method_23317(), 6.5), 64, 0.5);
            tick(1);
            if (player().method_6032() < 20) {
                // Every hit must come from a method_5739 reading of at most 3.5 to the player.
                assertTrue(model.method_5739(player()) <= 3.5);
                hits.add(20 - player().method_6032());
                // Restoring 20 after each hit means any drop below 20 is one hit's value.
                player().method_6033(20);
            }
        }
        // Only 2.0 and 3.0 may occur: 2.0 matches the field_23721 base that hard sets in
        // TrainingSessionTest, and 3.0 is 1.5 times it.
        assertEquals(Set.of(2.0f, 3.0f), hits);
    }

    @Test
    void blockRaisesTheShieldAndRetreatBacksOff() throws Exception {
        TrainingModelEntity model = model(3.5, CombatStyle.DEFENSIVE, ModelDifficulty.EASY);
        // A kit with one gear stack and empty slots and food.
        model.applyKit(new SavedInventoryManager.SavedInventory("k", Map.of(), List.of(new class_1799(class_1802.field_8255)), List.of()));
        Set<CombatTactic> seen = EnumSet.noneOf(CombatTactic.class);
        // Runs up to 6000 ticks until six different tactics have been seen.
        for (int i = 0; i < 6000 && seen.size() < 6; i++) {
            // Pinned to x 3.5 every tick, so RETREAT and DIRECT show as ending above or below 3.5.
            model.method_5814(3.5, 64, 0.5);
            TrainingMemoryManager.load(); // drops this fight's scores, so every pick stays random
            tick(1);
            seen.add(model.getTactic());
            // method_6039 must be true on BLOCK ticks and false on every other tactic.
            assertEquals(model.getTactic() == CombatTactic.BLOCK, model.method_6039());
            if (model.getTactic() == CombatTactic.RETREAT) assertTrue(model.method_23317() > 3.5);
            if (model.getTactic() == CombatTactic.DIRECT) assertTrue(model.method_23317() < 3.5);
            // Restored each tick so hits never add up over the loop.
            player().method_6033(20);
        }
        assertEquals(6, seen.size());
    }

    @Test
    void kitEquipsBySlotAndAHurtModelEats() throws Exception {
        TrainingModelEntity model = model(9.5, CombatStyle.CHASE_HEAVY, ModelDifficulty.NORMAL);
        model.applyKit(SavedInventoryManager.get("soldier_kit", class_5455.INSTANCE));
        assertEquals(class_1802.field_8802, model.method_6047().method_7909());
        assertEquals(class_1802.field_8255, model.method_6079().method_7909());
        assertEquals(class_1802.field_8805, model.method_6118(class_1304.field_6169).method_7909());
        // After method_6033(5), one tick brings method_6032 to 9 and the next leaves it at 9, so a
        // single eat takes effect and does not repeat straight away.
        model.method_6033(5);
        tick(1);
        assertEquals(9, model.method_6032());
        tick(1);
        assertEquals(9, model.method_6032());
    }
}
