/*
 * On each server world tick, credits each training model's style and current tactic with the
 * health its target lost minus the health the model lost since the previous snapshot. It then
 * takes a fresh snapshot of every living model that has a living target. SEEN links the two
 * passes: the first scores against last tick's snapshot and the second overwrites it, so scoring
 * starts from a model's second tick of fighting. If any scored fight ended, the memory is saved to
 * disk.
 */
package com.zalbelix.kombatai;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_3218;

/**
 * Scores each fighting model's style and current tactic by the damage it dealt less the damage it
 * took since the last world tick.
 */
public final class TrainingFightTracker {
    private record Seen(class_1309 target, float modelHealth, float targetHealth) {
    }

    private static final Map<TrainingModelEntity, Seen> SEEN = new HashMap<>();

    private TrainingFightTracker() {
    }

    public static void tick(class_3218 world) {
        boolean fightEnded = false;
        for (Iterator<Map.Entry<TrainingModelEntity, Seen>> it = SEEN.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<TrainingModelEntity, Seen> entry = it.next();
            TrainingModelEntity model = entry.getKey();
            // Models in other worlds are left to their own world's tick, with their snapshots
            // untouched.
            if (model.method_73183() != world) {
                continue;
            }
            Seen last = entry.getValue();
            // Healing is not counted, only health lost.
            float dealt = Math.max(0.0F, last.targetHealth() - Math.max(0.0F, last.target().method_6032()));
            float taken = Math.max(0.0F, last.modelHealth() - Math.max(0.0F, model.method_6032()));
            // Equal amounts, including no damage on either side, add nothing.
            if (dealt != taken) {
                TrainingMemoryManager.addScore(model.getStyle(), model.getTactic(), dealt - taken);
            }
            if (!model.method_5805() || !last.target().method_5805()) {
                fightEnded = true;
            }
            // Models that are gone are forgotten.
            if (!model.method_5805()) {
                // An entry whose target died but whose model lives is kept here; the second loop
                // below replaces or removes it.
                it.remove();
            }
        }
        for (class_1297 entity : world.method_27909()) {
            if (entity instanceof TrainingModelEntity model && model.method_5805()) {
                class_1309 target = model.method_5968();
                if (target != null && target.method_5805()) {
                    // The snapshot is retaken every tick, so damage is always measured over one
                    // tick, and a target switch takes the new target's health as its baseline.
                    SEEN.put(model, new Seen(target, model.method_6032(), target.method_6032()));
                } else {
                    // A model without a living target loses its snapshot, so its next fight starts
                    // from a fresh one.
                    SEEN.remove(model);
                }
            }
        }
        if (fightEnded) {
            TrainingMemoryManager.save();
        }
    }
}
