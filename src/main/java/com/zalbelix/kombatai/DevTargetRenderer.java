/*
 * Client-side combat helpers, each driven by one of three public switches. register hooks a
 * last-stage world render callback that, while the player is drawing a bow, simulates the arrow
 * with predictArrowPath and draws the result as line segments. tickAimAssist must be called every
 * client tick. It sets the glowing flag on living entities within 64 blocks that
 * PlayerAIController.isTarget accepts, and clears it again on the ones it set. Then, if aim assist
 * is on, it turns yaw and pitch toward PlayerAIController.findNearestTarget. The outlined list is
 * the only state kept between ticks.
 */
package com.zalbelix.kombatai;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1753;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4588;
import net.minecraft.class_746;

/** ESP outlines, aim assist and the bow trail of the K screen. */
@Environment(EnvType.CLIENT)
public final class DevTargetRenderer {

    /**
     * These are read on each frame or tick, so a flip takes effect at once; turning highlight off
     * makes the next tick clear every outline this class set.
     */
    public static boolean highlightEnabled = false;
    public static boolean aimAssistEnabled = false;
    public static boolean bowIndicatorEnabled = false;

    private static final double ESP_RANGE = 64.0;
    private static final double AIM_RANGE = 6.0;
    /**
     * Degrees per tick on each axis, so at 20 ticks a second the view turns at most 200 degrees a
     * second.
     */
    private static final float AIM_STEP = 10.0f;

    // Entities this class made glow, so only those lose the outline again.
    private static final List<class_1297> outlined = new ArrayList<>();

    private DevTargetRenderer() {}

    public static void register() {
        WorldRenderEvents.LAST.register(context -> {
            class_746 player = class_310.method_1551().field_1724;
            // Nothing is drawn unless the indicator is on, a player exists and the item in use is
            // a bow.
            if (!bowIndicatorEnabled || player == null || !player.method_6115()
                    || !(player.method_6030().method_7909() instanceof class_1753)) return;
            // Positions are drawn relative to the camera, one segment per step.
            class_243 cam = context.camera().method_19326();
            // Each segment gets both of its end points, so a path of k points emits 2(k - 1)
            // vertices.
            class_4588 lines = context.consumers().getBuffer(class_1921.method_23594());
            List<class_243> path = predictArrowPath(player);
            for (int i = 1; i < path.size(); i++) {
                vertex(lines, path.get(i - 1).method_1020(cam));
                vertex(lines, path.get(i).method_1020(cam));
            }
        });
    }

    private static void vertex(class_4588 lines, class_243 p) {
        // ARGB 0xFFFF5555 is opaque light red; the normal is a fixed upward vector, not the
        // segment direction.
        lines.method_22912((float) p.field_1352, (float) p.field_1351, (float) p.field_1350).method_39415(0xFFFF5555).method_22914(0, 1, 0);
    }

    /** The path an arrow would fly if the drawn bow were let go now, up to the first block or 100 steps. */
    static List<class_243> predictArrowPath(class_746 player) {
        // The path starts at eye height, with speed 3 times the bow pull progress for the current
        // draw time, so a full pull gives 3 blocks per step along the look vector.
        class_243 pos = player.method_33571();
        class_243 vel = player.method_5720().method_1021(3.0f * class_1753.method_7722(player.method_6048()));
        List<class_243> path = new ArrayList<>();
        path.add(pos);
        for (int i = 0; i < 100; i++) {
            // Quarter-block samples along the step, so a fast arrow does not pass through a thin floor.
            int n = Math.max(1, (int) Math.ceil(vel.method_1033() / 0.25));
            for (int j = 1; j <= n; j++) {
                class_243 at = pos.method_1031(vel.field_1352 * j / n, vel.field_1351 * j / n, vel.field_1350 * j / n);
                class_2338 block = new class_2338((int) Math.floor(at.field_1352), (int) Math.floor(at.field_1351), (int) Math.floor(at.field_1350));
                // Any non-air block ends the path at the first sample inside it, so the last point
                // can fall short of a full step.
                if (!player.method_73183().method_8320(block).method_26215()) {
                    path.add(at);
                    return path;
                }
            }
            pos = pos.method_1031(vel.field_1352, vel.field_1351, vel.field_1350);
            path.add(pos);
            // Drag is applied before gravity: a vertical speed of 0 becomes -0.05 after one step,
            // then -0.05 * 0.99 - 0.05 = -0.0995.
            vel = vel.method_1021(0.99).method_1031(0, -0.05, 0);
        }
        return path;
    }

    /** Runs every client tick: keeps the ESP outlines up to date, then turns the view toward the target. */
    public static void tickAimAssist(class_310 client) {
        class_746 player = client.field_1724;
        boolean ready = player != null && client.field_1687 != null;
        // With highlight off or no world, targets is empty, so the removeIf below clears every
        // outline this class set.
        List<class_1309> targets = highlightEnabled && ready
                ? client.field_1687.method_8390(class_1309.class, player.method_5829().method_1014(ESP_RANGE),
                        e -> e.method_5805() && player.method_5739(e) <= ESP_RANGE && PlayerAIController.isTarget(client, e))
                : List.of();
        // Entities that are still targets keep their outline; the rest lose the glowing flag and
        // leave the list.
        outlined.removeIf(e -> {
            if (targets.contains(e)) return false;
            e.method_5834(false);
            return true;
        });
        for (class_1309 e : targets) {
            // Only entities not already glowing are taken over, so one that glows for another
            // reason is never added here and never cleared here.
            if (!e.method_5851()) { e.method_5834(true); outlined.add(e); }
        }

        if (!aimAssistEnabled || !ready) return;
        class_1309 target = PlayerAIController.findNearestTarget(client);
        // Aim assist acts only when the nearest target is within 6 blocks.
        if (target == null || player.method_5739(target) > AIM_RANGE) return;
        double dx = target.method_23317() - player.method_23317();
        double dy = target.method_23320() - player.method_23320();
        double dz = target.method_23321() - player.method_23321();
        // Yaw is 0 facing +Z and grows toward -X, hence atan2(-dx, dz); a target straight along +X
        // gives -90. Pitch is negative when looking up, hence the minus on the eye-height
        // difference.
        float yaw = (float) Math.toDegrees(Math.atan2(-dx, dz));
        float pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        // At most AIM_STEP degrees a tick on each axis, the short way round.
        player.method_36456(player.method_36454() + capStep(yaw - player.method_36454()));
        player.method_36457(player.method_36455() + capStep(pitch - player.method_36455()));
    }

    private static float capStep(float delta) {
        // The difference is first wrapped into -180..180 so the turn goes the short way, then
        // clamped. Turning from yaw 170 toward -170 gives a raw -340, which wraps to 20 and is
        // capped at 10.
        return class_3532.method_15363(class_3532.method_15393(delta), -AIM_STEP, AIM_STEP);
    }
}
