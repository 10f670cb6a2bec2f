/*
 * Keeps the learnt scores in one EnumMap of style to tactic to summed score. addScore adds to it,
 * chooseTactic reads it, and load and save read and write the whole map as JSON. Every method is
 * synchronized on the class, so scoring, choosing and saving never interleave. load replaces the
 * map entirely, and save overwrites the file with the current map.
 */
package com.zalbelix.kombatai;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.EnumMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_5819;

/**
 * What the training models have learnt: a score per tactic under each style, kept in
 * kombatai_training_memory.json in the config directory as {"STYLE": {"TACTIC": score}}.
 */
public final class TrainingMemoryManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Map<CombatStyle, Map<CombatTactic, Double>> SCORES = new EnumMap<>(CombatStyle.class);

    private TrainingMemoryManager() {
    }

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("kombatai_training_memory.json");
    }

    /**
     * A missing, blank or malformed file leaves the memory empty.
     */
    public static synchronized void load() {
        // Clearing first means a reload never mixes old values with values from the file.
        SCORES.clear();
        try {
            Path path = file();
            if (!Files.exists(path)) {
                return;
            }
            JsonElement root = JsonParser.parseString(Files.readString(path));
            if (!root.isJsonObject()) {
                return;
            }
            for (Map.Entry<String, JsonElement> style : root.getAsJsonObject().entrySet()) {
                // A style value that is not a JSON object throws here, and the catch empties the
                // memory instead of keeping a partial load.
                for (Map.Entry<String, JsonElement> tactic : style.getValue().getAsJsonObject().entrySet()) {
                    // Goes through addScore, so the style's map is created if needed and the score
                    // is summed with anything already loaded for that pair.
                    addScore(CombatStyle.fromName(style.getKey()), CombatTactic.fromName(tactic.getKey()), tactic.getValue().getAsDouble());
                }
            }
        } catch (Exception ignored) {
            // Any read, parse or conversion failure empties the whole memory, not just the bad
            // entry.
            SCORES.clear();
        }
    }

    public static synchronized void save() {
        JsonObject root = new JsonObject();
        SCORES.forEach((style, tactics) -> {
            JsonObject scores = new JsonObject();
            // Keys are the enum constant names.
            tactics.forEach((tactic, score) -> scores.addProperty(tactic.name(), score));
            root.add(style.name(), scores);
        });
        try {
            Files.createDirectories(file().getParent());
            // newBufferedWriter truncates an existing file, so the file always holds exactly the
            // current map.
            try (Writer writer = Files.newBufferedWriter(file())) {
                GSON.toJson(root, writer);
            }
        } catch (IOException ignored) {
            // A failed save keeps the memory in this run only.
        }
    }

    public static synchronized void addScore(CombatStyle style, CombatTactic tactic, double amount) {
        // Creates the style's map on first use and adds the amount to the tactic's total; negative
        // amounts lower it.
        SCORES.computeIfAbsent(style, s -> new EnumMap<>(CombatTactic.class)).merge(tactic, amount, Double::sum);
    }

    /**
     * The best-scored tactic (untried ones count as 0), but one time in five, or with nothing
     * learnt for the style, a random one so untried tactics get tried.
     */
    public static synchronized CombatTactic chooseTactic(CombatStyle style, class_5819 random) {
        CombatTactic[] tactics = CombatTactic.values();
        Map<CombatTactic, Double> scores = SCORES.get(style);
        // nextInt(5) == 0 is a one-in-five chance, and it is only drawn when the style already has
        // scores.
        if (scores == null || random.method_43048(5) == 0) {
            return tactics[random.method_43048(tactics.length)];
        }
        CombatTactic best = tactics[0];
        for (CombatTactic tactic : tactics) {
            // Strict greater-than keeps the earlier declared tactic on ties, and untried tactics
            // count as 0. With only {X: -2} learnt and X declared first, the second declared
            // tactic wins at 0.
            if (scores.getOrDefault(tactic, 0.0) > scores.getOrDefault(best, 0.0)) {
                best = tactic;
            }
        }
        return best;
    }
}
