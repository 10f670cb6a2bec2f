package com.zalbelix.kombatai;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10185;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1569;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_746;

/**
 * Controls the player in a model-vs-player duel.
 *
 * <p>Allies list   — player names the AI will NOT attack.
 * <p>Enemies list  — player names the AI WILL attack (empty = any non-allied player,
 * plus hostile mobs and training models).
 */
@Environment(EnvType.CLIENT)
public final class PlayerAIController {

    private static final Class<?> TRAINING_MODEL_CLASS;
    static {
        Class<?> c = null;
        try { c = Class.forName("com.zalbelix.kombatai.TrainingModelEntity"); }
        catch (Exception ignored) {}
        TRAINING_MODEL_CLASS = c;
    }

    public static final List<String> allies  = new ArrayList<>();
    public static final List<String> enemies = new ArrayList<>();

    private static boolean    active  = false;
    public  static volatile class_10185 currentAIInput = class_10185.field_54098;

    // Jab cycle: fire on close range, then back up immediately
    private static boolean jabRetreating  = false;
    private static int     jabTimer       = 0;

    // Sprint-hop cooldown so jumping isn't spammed
    private static int sprintJumpCooldown = 0;

    private PlayerAIController() {}

    public static boolean isActive() { return active; }

    public static void start() {
        active             = true;
        jabRetreating      = false;
        jabTimer           = 0;
        sprintJumpCooldown = 0;
        currentAIInput     = class_10185.field_54098;
    }

    public static void stop(class_310 client) {
        active = false;
        currentAIInput = class_10185.field_54098;
        if (client.field_1724 != null)
            client.field_1724.field_3913.field_54155 = class_10185.field_54098;
    }

    public static void tick(class_310 client) {
        if (!active) return;
        class_746 player = client.field_1724;
        if (player == null || client.field_1687 == null) return;

        if (sprintJumpCooldown > 0) sprintJumpCooldown--;

        class_1309 target = findNearestTarget(client);
        if (target == null) {
            player.field_3913.field_54155 = currentAIInput = class_10185.field_54098;
            return;
        }

        faceTarget(player, target);

        double dist = player.method_5739(target);

        // ── Movement logic ────────────────────────────────────────────────────
        // Default: walk toward the target, sprinting only when more than five blocks away, no strafe.
        boolean forward   = true;
        boolean backward  = false;
        boolean left      = false;
        boolean right     = false;
        boolean sprint    = dist > 5.0;
        boolean jump      = false;

        // Jab retreat: after firing, back up until jabTimer expires
        if (jabRetreating) {
            jabTimer--;
            if (jabTimer <= 0) {
                jabRetreating = false;
            } else {
                forward  = false;
                backward = true;
                sprint   = false;
            }
        }

        // Sprint-hop while on the ground
        if (sprint && !jabRetreating && player.method_24828()
                && !player.method_5799() && !player.method_5771()
                && sprintJumpCooldown <= 0) {
            jump = true;
            sprintJumpCooldown = 10;
        }

        currentAIInput = new class_10185(forward, backward, left, right, jump, false, sprint);
        player.field_3913.field_54155 = currentAIInput;

        // Attack with jab: if close + cooldown full → swing → briefly flee
        if (!jabRetreating && dist < 3.2 && player.method_7261(0.0f) >= 1.0f) {
            client.field_1761.method_2918(player, target);
            player.method_6104(class_1268.field_5808);

            // Set very brief retreat (7–12 ticks) before attacking again
            jabRetreating = true;
            jabTimer = 7 + player.method_59922().method_43048(6);
        }
    }

    // ── target lookup ─────────────────────────────────────────────────────────

    static class_1309 findNearestTarget(class_310 client) {
        class_746 self = client.field_1724;
        class_1309 nearest = null;
        double nearestSq   = Double.MAX_VALUE;
        for (class_1657 p : client.field_1687.method_18456()) {
            if (!isTarget(client, p)) continue;
            double d = self.method_5858(p);
            if (d < nearestSq) { nearestSq = d; nearest = p; }
        }
        if (enemies.isEmpty()) {
            class_238 box = self.method_5829().method_1014(64.0);
            for (class_1309 m : client.field_1687.method_8390(
                    class_1309.class, box, e -> e.method_5805())) {
                if (!(m instanceof class_1657) && isTarget(client, m)) {
                    double d = self.method_5858(m);
                    if (d < nearestSq) { nearestSq = d; nearest = m; }
                }
            }
        }
        return nearest;
    }

    /**
     * The target rules for one entity: a player by the ally and enemy lists; a training model or
     * hostile mob only while no enemies are named.
     */
    static boolean isTarget(class_310 client, class_1309 e) {
        if (e == client.field_1724) return false;
        if (e instanceof class_1657 p) {
            String name = p.method_5477().getString();
            return !allies.contains(name) && (enemies.isEmpty() || enemies.contains(name));
        }
        return enemies.isEmpty() && (TRAINING_MODEL_CLASS != null && TRAINING_MODEL_CLASS.isInstance(e)
                || e instanceof class_1569);
    }

    /**
     * Sets the player's look direction to face the target exactly (pitch + yaw).
     * field_6241 (head yaw) and field_6283 (body yaw) are set to the same yaw.
     */
    private static void faceTarget(class_746 player, class_1309 target) {
        double dx = target.method_23317() - player.method_23317();
        double dy = target.method_23320() - player.method_23320();
        double dz = target.method_23321() - player.method_23321();
        double hDist = Math.sqrt(dx * dx + dz * dz);

        float yaw   = (float) Math.toDegrees(class_3532.method_15349(-dx, dz));
        float pitch = (float) Math.toDegrees(-class_3532.method_15349(dy, hDist));

        player.method_36456(yaw);
        player.method_36457(class_3532.method_15363(pitch, -90f, 90f));
        // Keep head and body yaw aligned with the look direction
        player.field_6241 = yaw;
        player.field_6283 = yaw;
    }
}
