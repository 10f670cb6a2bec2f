/*
 * Lets a player pair two mobs by hitting them in turn on the server. The first hit stores the
 * mob's UUID under the player's UUID in PENDING_TARGETS. A hit on a different, still valid mob
 * passes each mob the other via method_5980 and calls method_19540(true) on both. Each branch
 * messages the hitting player through method_7353 and still runs the superclass hit handling
 * afterwards.
 */
package com.zalbelix.kombatai;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

public final class AgravaterItem extends class_1792 {
    /**
     * Maps a player's UUID to the UUID of their first-selected mob, shared by all players in one
     * static HashMap. An entry is removed only after a link or a rejected second mob, so a
     * half-finished selection stays until then.
     */
    private static final Map<UUID, UUID> PENDING_TARGETS = new HashMap<>();

    public AgravaterItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public boolean method_7886(class_1799 stack) {
        return true;
    }

    @Override
    public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Targets that are not class_1308, or attackers whose world is not a class_3218, skip all
        // pairing and get only the normal hit behaviour.
        if (!(target instanceof class_1308 struckMob) || !(attacker.method_73183() instanceof class_3218 serverWorld)) {
            super.method_7873(stack, target, attacker);
            return;
        }

        if (attacker instanceof class_1657 player) {
            UUID playerId = player.method_5667();
            UUID pendingMobId = PENDING_TARGETS.get(playerId);
            if (pendingMobId == null) {
                PENDING_TARGETS.put(playerId, struckMob.method_5667());
                player.method_7353(class_2561.method_43470("First mob selected. Hit another mob to link them.")
                        .method_27692(class_124.field_1054), true);
                super.method_7873(stack, target, attacker);
                return;
            }

            // Hitting the same mob twice leaves the pending entry unchanged.
            if (pendingMobId.equals(struckMob.method_5667())) {
                player.method_7353(class_2561.method_43470("Hit a different mob for the second target.")
                        .method_27692(class_124.field_1061), true);
                super.method_7873(stack, target, attacker);
                return;
            }

            // The stored UUID is resolved in the attacker's world. If it no longer yields a
            // class_1308, or that mob fails canFight, the struck mob becomes the new first pick
            // instead of the attempt failing.
            if (!(serverWorld.method_66347(pendingMobId) instanceof class_1308 firstMob) || !canFight(firstMob)) {
                PENDING_TARGETS.put(playerId, struckMob.method_5667());
                player.method_7353(class_2561.method_43470("First mob was lost. Selected this mob instead.")
                        .method_27692(class_124.field_1054), true);
                super.method_7873(stack, target, attacker);
                return;
            }

            // Unlike a lost first mob, an invalid second mob clears the selection, so the next hit
            // starts over.
            if (!canFight(struckMob)) {
                PENDING_TARGETS.remove(playerId);
                player.method_7353(class_2561.method_43470("Second mob is not valid.")
                        .method_27692(class_124.field_1061), true);
                super.method_7873(stack, target, attacker);
                return;
            }

            firstMob.method_5980(struckMob);
            struckMob.method_5980(firstMob);
            firstMob.method_19540(true);
            struckMob.method_19540(true);

            PENDING_TARGETS.remove(playerId);
            player.method_7353(class_2561.method_43470("Agravater linked the two mobs.")
                    .method_27692(class_124.field_1060), true);
        }

        // Non-player attackers reach this point with the map untouched, and a completed link also
        // ends here.
        super.method_7873(stack, target, attacker);
    }

    private boolean canFight(class_1308 entity) {
        // A mob qualifies only when method_5805 is true and both method_6109 and method_5987 are
        // false.
        return entity.method_5805() && !entity.method_6109() && !entity.method_5987();
    }
}
