/*
 * Runs training fights from commands. Each command source, keyed by its name, owns at most one
 * Session, and a new command from the same source ends its old session first. startCommand spawns
 * Red and Blue teams of teamSize models in rows at two positions; imprintCommand spawns one model
 * to fight the issuing player. tick, called once per server world, drops dead models, reports
 * results, and either starts the next round, ends a duel, or re-aims models at the nearest living
 * foe. end discards a session's models, and the stop and difficulty commands act on all stored
 * sessions.
 */
package com.zalbelix.kombatai;

import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2168;
import net.minecraft.class_2277;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

/**
 * Model-vs-model training sessions (Red at pos1 against Blue at pos2, round after round) and
 * model-vs-player duels, one per command source, plus the difficulty for newly spawned models.
 */
public final class TrainingSessionManager {
    /**
     * Applied to new models by TrainingModelEntity.spawn, and pushed to running sessions by
     * setDifficultyCommand.
     */
    private static ModelDifficulty difficulty = ModelDifficulty.NORMAL;
    /**
     * Keyed by the source's name; a duel has a player and no Blue team.
     */
    private static final Map<String, Session> SESSIONS = new LinkedHashMap<>();

    private static final class Session {
        final class_2168 source;
        final class_3218 world;
        /**
         * pos2 is null in a duel.
         */
        final class_243 pos1, pos2;
        final int teamSize;
        final SavedInventoryManager.SavedInventory kit;
        /**
         * Non-null only in a duel; tick uses it to tell the two kinds of session apart.
         */
        final class_1657 player;
        /**
         * The living models of each team: tick prunes the dead ones and end discards the rest.
         */
        final List<TrainingModelEntity> red = new ArrayList<>(), blue = new ArrayList<>();
        /**
         * Counts model-vs-model rounds for the round message.
         */
        int round = 1;

        Session(class_2168 source, class_243 pos1, class_243 pos2, int teamSize, SavedInventoryManager.SavedInventory kit, class_1657 player) {
            this.source = source;
            // The world is taken from the source once, so the session's models spawn in that world
            // and are ticked only by it.
            this.world = source.method_9225();
            this.pos1 = pos1;
            this.pos2 = pos2;
            this.teamSize = teamSize;
            this.kit = kit;
            this.player = player;
        }
    }

    private TrainingSessionManager() {
    }

    static ModelDifficulty currentDifficulty() {
        return difficulty;
    }

    public static int startCommand(CommandContext<class_2168> ctx, String gear, int teamSize) {
        class_2168 source = ctx.getSource();
        SavedInventoryManager.SavedInventory kit = findKit(source, gear);
        // A blank gear name means no kit; a non-blank name that matches no kit aborts before
        // anything is ended or spawned.
        if (kit == null && !gear.isBlank()) {
            return unknownKit(source, gear);
        }
        class_243 pos1 = class_2277.method_9736(ctx, "pos1");
        class_243 pos2 = class_2277.method_9736(ctx, "pos2");
        // Any earlier session from the same source is ended and its models discarded before the
        // new one takes the key; end ignores null.
        end(SESSIONS.remove(source.method_9214()));
        Session session = new Session(source, pos1, pos2, teamSize, kit, null);
        // Because the old key was removed first, the new session goes to the end of the
        // LinkedHashMap's iteration order.
        SESSIONS.put(source.method_9214(), session);
        spawnRound(session);
        tell(source, "Training started: Red (" + teamSize + ") at " + format(pos1) + " vs Blue (" + teamSize + ") at "
            + format(pos2) + ", kit " + kitName(kit) + ", difficulty " + difficulty.label);
        return 1;
    }

    public static int stopCommand(CommandContext<class_2168> ctx) {
        Session session = SESSIONS.remove(ctx.getSource().method_9214());
        // Returning 0 reports the command as failed.
        if (session == null) {
            ctx.getSource().method_9213(class_2561.method_43470("No training session is running."));
            return 0;
        }
        end(session);
        tell(ctx.getSource(), "Training session stopped.");
        return 1;
    }

    public static int stopAllCommand(CommandContext<class_2168> ctx) {
        int count = SESSIONS.size();
        // Ends every session in every world, then empties the map.
        SESSIONS.values().forEach(TrainingSessionManager::end);
        SESSIONS.clear();
        tell(ctx.getSource(), "Stopped " + count + " training session(s).");
        return 1;
    }

    public static int imprintCommand(CommandContext<class_2168> ctx, String gear) {
        class_2168 source = ctx.getSource();
        // This is null when the source is not a player, such as a console or command block.
        class_1657 player = source.method_44023();
        if (player == null) {
            source.method_9213(class_2561.method_43470("Only a player can start an imprint duel."));
            return 0;
        }
        SavedInventoryManager.SavedInventory kit = findKit(source, gear);
        if (kit == null && !gear.isBlank()) {
            return unknownKit(source, gear);
        }
        class_243 pos = class_2277.method_9736(ctx, "pos");
        end(SESSIONS.remove(source.method_9214()));
        TrainingModelEntity model = spawnModel(source.method_9225(), pos, kit);
        // The model targets the player directly; aim never runs for a duel, so this target is
        // kept.
        model.method_5980(player);
        // The player also receives the kit: each stored slot is overwritten with a copy, and other
        // slots are left as they were.
        if (kit != null) {
            // Kit slots 36-39 are head..feet; the player's armor slots run 39 (head) down to 36 (feet).
            kit.slots().forEach((slot, stack) ->
                player.method_31548().method_5447(slot >= 36 && slot <= 39 ? 75 - slot : slot, stack.method_7972()));
        }
        // pos serves as pos1, with teamSize 1 and an empty Blue list.
        Session session = new Session(source, pos, null, 1, kit, player);
        session.red.add(model);
        SESSIONS.put(source.method_9214(), session);
        tell(source, "Imprint duel: " + model.getStyle().label() + " model at " + format(pos) + " vs "
            + player.method_5477().getString() + ", kit " + kitName(kit) + ", difficulty " + difficulty.label);
        return 1;
    }

    public static int setDifficultyCommand(CommandContext<class_2168> ctx, ModelDifficulty next) {
        difficulty = next;
        // Running sessions change at once, along with all models spawned later.
        for (Session session : SESSIONS.values()) {
            session.red.forEach(model -> model.setDifficulty(next));
            session.blue.forEach(model -> model.setDifficulty(next));
        }
        tell(ctx.getSource(), "Training difficulty set to " + next.label + ".");
        return 1;
    }

    public static void tick(class_3218 world) {
        for (Iterator<Session> it = SESSIONS.values().iterator(); it.hasNext(); ) {
            Session session = it.next();
            // Sessions in other worlds wait for their own world's tick.
            if (session.world != world) {
                continue;
            }
            // Dead models are dropped first, so the checks below see only living ones.
            session.red.removeIf(model -> !model.method_5805());
            session.blue.removeIf(model -> !model.method_5805());
            if (session.player != null) {
                if (session.red.isEmpty() || !session.player.method_5805()) {
                    // If the player died and the model is gone, it is a draw; if only the player
                    // died, the model won; otherwise the model is gone and the player won.
                    String result = !session.player.method_5805() ? session.red.isEmpty() ? "a draw" : "The model won"
                        : session.player.method_5477().getString() + " won";
                    tell(session.source, "Imprint duel over: " + result + ".");
                    end(session);
                    // Removed through the iterator because the map is being iterated.
                    it.remove();
                }
            } else if (session.red.isEmpty() || session.blue.isEmpty()) {
                // Both teams empty on the same tick gives a draw.
                String result = session.red.isEmpty() ? session.blue.isEmpty() ? "a draw" : "Blue won" : "Red won";
                // The round number is printed and then increased, so the first message says Round
                // 1.
                tell(session.source, "Round " + session.round++ + ": " + result + ". Next round!");
                // end only discards the surviving winners and clears the lists; the session stays
                // in the map, and spawnRound refills it at the same positions.
                end(session);
                spawnRound(session);
            } else {
                // Re-aiming every tick lets a model whose target died switch to the nearest living
                // enemy.
                aim(session.red, session.blue);
                aim(session.blue, session.red);
            }
        }
    }

    private static void spawnRound(Session session) {
        for (int i = 0; i < session.teamSize; i++) {
            // Team members stand in a row along +X, one block apart; with teamSize 3 and pos1 at x
            // = 10, they spawn at x = 10, 11 and 12.
            session.red.add(spawnModel(session.world, session.pos1.method_1031(i, 0, 0), session.kit));
            session.blue.add(spawnModel(session.world, session.pos2.method_1031(i, 0, 0), session.kit));
        }
        aim(session.red, session.blue);
        aim(session.blue, session.red);
    }

    private static TrainingModelEntity spawnModel(class_3218 world, class_243 pos, SavedInventoryManager.SavedInventory kit) {
        TrainingModelEntity model = TrainingModelEntity.spawn(world, pos.field_1352, pos.field_1351, pos.field_1350);
        if (kit != null) {
            model.applyKit(kit);
        }
        return model;
    }

    // A model without a living target takes the nearest living enemy.
    private static void aim(List<TrainingModelEntity> team, List<TrainingModelEntity> enemies) {
        for (TrainingModelEntity model : team) {
            class_1309 target = model.method_5968();
            if (target != null && target.method_5805()) {
                continue;
            }
            TrainingModelEntity nearest = null;
            for (TrainingModelEntity enemy : enemies) {
                // Compares squared distances, which order the same as plain distances, and skips
                // dead enemies.
                if (enemy.method_5805() && (nearest == null || model.method_5858(enemy) < model.method_5858(nearest))) {
                    nearest = enemy;
                }
            }
            // With no living enemy, nearest stays null and the target is cleared.
            model.method_5980(nearest);
        }
    }

    // Removes the session's models that are still there.
    private static void end(Session session) {
        if (session != null) {
            // Each model still listed is discarded, and the lists are then cleared so that
            // spawnRound starts from empty.
            session.red.forEach(TrainingModelEntity::method_31472);
            session.blue.forEach(TrainingModelEntity::method_31472);
            session.red.clear();
            session.blue.clear();
        }
    }

    private static SavedInventoryManager.SavedInventory findKit(class_2168 source, String gear) {
        // The name is trimmed before the lookup.
        return gear.isBlank() ? null : SavedInventoryManager.get(gear.trim(), source.method_30497());
    }

    private static int unknownKit(class_2168 source, String gear) {
        source.method_9213(class_2561.method_43470("Unknown kit '" + gear.trim() + "'. Kits: "
            + String.join(", ", SavedInventoryManager.listNames(source.method_30497()))));
        return 0;
    }

    private static String kitName(SavedInventoryManager.SavedInventory kit) {
        return kit == null ? "none" : kit.name();
    }

    private static String format(class_243 pos) {
        // Locale.ROOT keeps a dot as the decimal separator on any system locale, so x = 3 prints
        // as 3.0.
        return String.format(Locale.ROOT, "%.1f %.1f %.1f", pos.field_1352, pos.field_1351, pos.field_1350);
    }

    private static void tell(class_2168 source, String message) {
        // false sends the message to the source only, without broadcasting it to operators.
        source.method_9226(() -> class_2561.method_43470(message), false);
    }
}
