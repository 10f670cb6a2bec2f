/*
 * Tests how TrainingMemoryManager scores tactics from a real fight and round-trips its JSON file.
 * One test stages a one-hit kill between two models of different styles, reads the file the death
 * wrote, then reloads it and compares a seeded run of tactic choices before and after. The other
 * feeds in a malformed file. Each test writes the file before load, since the manager would
 * otherwise read whatever the last test left.
 */
package com.zalbelix.kombatai;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import java.nio.file.*;
import net.minecraft.class_5819;
import org.junit.jupiter.api.*;

/** Scores from a fight over world ticks, saving and loading the memory file. */
class TrainingMemoryTest extends StandIn {
    static final Path FILE = Path.of("target/test-config/kombatai_training_memory.json");

    static TrainingModelEntity model(double x, CombatStyle style) {
        TrainingModelEntity model = TrainingModelEntity.spawn(world(), x, 64, 0.5);
        model.setStyle(style);
        model.setDifficulty(ModelDifficulty.NORMAL);
        return model;
    }

    @Test
    void fightScoresTheDealerUpAndTheTakerDownAndSavesOnADeath() throws Exception {
        Files.writeString(FILE, "{}");
        TrainingMemoryManager.load();
        TrainingModelEntity a = model(0.5, CombatStyle.AGGRESSIVE), b = model(10.5, CombatStyle.DEFENSIVE);
        // Each targets the other, and b is left at method_6033(1) so that one hit ends it.
        a.method_5980(b);
        b.method_5980(a);
        b.method_6033(1);
        tick(1);
        // a starts ten blocks from b and is moved within one block before the second tick, so the
        // killing hit comes in that tick.
        a.method_5814(9.5, 64, 0.5);
        tick(1);
        assertFalse(b.method_5805());
        JsonObject saved = JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
        // One death gives +1 to the dealer's tactic under its style and -1 to the taker's, read
        // from the file as written on the death, with no save call yet.
        assertEquals(1.0, saved.getAsJsonObject("AGGRESSIVE").get(a.getTactic().name()).getAsDouble());
        assertEquals(-1.0, saved.getAsJsonObject("DEFENSIVE").get(b.getTactic().name()).getAsDouble());

        // Loaded again: the same file and the same choices (the best tactic unless the one-in-five roll).
        String text = Files.readString(FILE);
        String before = choices();
        TrainingMemoryManager.load();
        assertEquals(before, choices());
        // With seed 7, the 40 picks must repeat after a reload, and more than 25 must be a's
        // scored tactic; at one random roll in five, about 40 × 4/5 = 32 would be expected.
        assertTrue(before.chars().filter(c -> c == '0' + a.getTactic().ordinal()).count() > 25);
        TrainingMemoryManager.save();
        // A save straight after the load must write identical text, so load and save round-trip
        // unchanged.
        assertEquals(text, Files.readString(FILE));
    }

    static String choices() {
        // A new generator with seed 7 on each call, so two calls give the same picks whenever the
        // memory is unchanged.
        class_5819 random = new class_5819(7);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < 40; i++) out.append(TrainingMemoryManager.chooseTactic(CombatStyle.AGGRESSIVE, random).ordinal());
        return out.toString();
    }

    @Test
    void malformedFileLoadsAsEmpty() throws Exception {
        Files.writeString(FILE, "{\"AGGRESSIVE\": [1, 2");
        TrainingMemoryManager.load();
        TrainingMemoryManager.save();
        // The broken file loads as nothing, and the next save writes an empty object.
        assertEquals("{}", Files.readString(FILE));
    }
}
