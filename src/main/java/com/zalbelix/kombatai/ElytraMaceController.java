package com.zalbelix.kombatai;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2868;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_746;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

/**
 * Handles the Elytra Mace combo:
 * <ol>
 *   <li>Player flies with an Elytra toward a target.</li>
 *   <li>When close enough, equip a chestplate from inventory.</li>
 *   <li>Equip a Mace (from inventory via slot swap if needed).</li>
 *   <li>Wait until the player is falling fast enough (mace smash velocity).</li>
 *   <li>Attack the target.</li>
 *   <li>Restore the weapon and the original hotbar slot.</li>
 * </ol>
 */
@Environment(EnvType.CLIENT)
public final class ElytraMaceController {

    /**
     * Stays null if the lookup fails, and then only players count as priority targets in
     * findFlyingTarget.
     */
    private static final Class<?> TRAINING_MODEL_CLASS;

    static {
        Class<?> c = null;
        try { c = Class.forName("com.zalbelix.kombatai.TrainingModelEntity"); } catch (Exception ignored) {}
        TRAINING_MODEL_CLASS = c;
    }

    private ElytraMaceController() {}

    /**
     * Checked only in IDLE, so clearing it does not stop a combo that has already started.
     */
    public static boolean active = false;

    // ── Constants ────────────────────────────────────────────────────────────────

    private static final double ACQUIRE_RANGE  = 8.0;
    private static final double ATTACK_RANGE   = 5.0;
    private static final double MIN_SMASH_FALL_DISTANCE = 2.0;
    /**
     * WAIT_FOR_SMASH runs once per tick, so the combo gives up on the 11th failed check.
     */
    private static final int MAX_SMASH_WAIT_TICKS = 10;
    /**
     * Ticks spent in COOLDOWN after the hit before the weapon and hotbar slot are restored.
     */
    private static final int POST_HIT_HOLD_TICKS = 2;

    // ── State machine ────────────────────────────────────────────────────────────

    @Environment(EnvType.CLIENT)
    private enum State { IDLE, EQUIP_CHEST, EQUIP_WEAPON, WAIT_FOR_SMASH, ATTACK, COOLDOWN }

    /**
     * All state is static, so only one combo runs at a time, for the single local player.
     */
    private static State        state            = State.IDLE;
    private static int          timer            = 0;
    private static class_1309   target           = null;
    private static int          chestInvSlot     = -1;  // inventory index of chestplate
    private static int          weaponInvSlot    = -1;  // selected weapon slot: inventory index (9-35) or hotbar index (0-8)
    private static int          savedSlot        = -1;  // saved selected hotbar slot at start
    private static int          swappedInvSlot   = -1;  // inventory slot temporarily moved into hotbar for attack
    private static int          swappedHotbarSlot = -1;  // hotbar slot the inventory mace was swapped into
    private static int          smashWaitTicks   = 0;
    private static boolean      restoreAfterCooldown = false;

    // ── Public API ───────────────────────────────────────────────────────────────

    public static void tick(class_310 client) {
        // Returns without touching any timer while the player, world or interaction manager is
        // missing.
        if (client.field_1724 == null || client.field_1687 == null || client.field_1761 == null) return;

        // Each non-idle state decrements timer and runs its step at zero; with timer = 1 the step
        // runs on the next tick.
        switch (state) {
            case IDLE          -> tickIdle(client);
            case EQUIP_CHEST   -> { if (--timer <= 0) equipChest(client); }
            case EQUIP_WEAPON  -> { if (--timer <= 0) equipWeapon(client); }
            case WAIT_FOR_SMASH -> { if (--timer <= 0) waitForSmash(client); }
            case ATTACK        -> { if (--timer <= 0) doAttack(client); }
            case COOLDOWN      -> {
                if (--timer <= 0) {
                    if (restoreAfterCooldown) {
                        // Put equipped weapon back to original inventory slot after hit.
                        restorePreparedWeapon(client);
                        // Restore original hotbar slot.
                        restoreSlot(client, savedSlot);
                    }
                    // reset leaves savedSlot, chestInvSlot and weaponInvSlot alone; tickIdle
                    // overwrites them before the next combo.
                    reset();
                }
            }
        }
    }

    // ── IDLE ─────────────────────────────────────────────────────────────────────

    private static void tickIdle(class_310 client) {
        if (!active) return;
        class_746 player = client.field_1724;
        // Start only while gliding and already descending faster than 0.1 blocks per tick.
        if (!player.method_6128()) return;
        if (player.method_18798().field_1351 >= -0.1) return;

        class_1309 t = findFlyingTarget(client, ACQUIRE_RANGE);
        if (t == null) return;

        // Shield conflict gate: if StunSlam is running AND the target has a shield, skip ElytraMace
        if (StunSlamController.active && targetHasShield(t)) return;

        // Both items are checked before any state changes, so on a miss IDLE simply retries next
        // tick.
        int chest = findChestplate(player);
        if (chest < 0) return;

        // Only a mace already in the hotbar qualifies.
        int weapon = findHotbarMace(player);
        if (weapon < 0) return;

        target        = t;
        chestInvSlot  = chest;
        weaponInvSlot = weapon;
        // Kept so COOLDOWN, or a failed smash wait, can put the original hotbar selection back.
        savedSlot     = player.method_31548().method_67532();

        state = State.EQUIP_CHEST;
        timer = 1;
    }

    // ── EQUIP_CHEST ──────────────────────────────────────────────────────────────

    private static void equipChest(class_310 client) {
        class_746 player = client.field_1724;

        // Re-find chestplate (slot may have shifted)
        int inv = findChestplate(player);
        // No click has been sent yet, so aborting here moves nothing.
        if (inv < 0) { reset(); return; }
        chestInvSlot = inv;

        // Clicks go to the player's own inventory screen handler, addressed by its sync id.
        int syncId     = player.field_7498.field_7763;
        int chestScreen = invToScreen(chestInvSlot);

        // Left-click pick up chestplate from inventory
        client.field_1761.method_2906(syncId, chestScreen, 0, class_1713.field_7790, player);

        // Left-click armor chestplate slot (index 6) to equip
        client.field_1761.method_2906(syncId, 6, 0, class_1713.field_7790, player);

        // Left-click inv slot to put down the previously worn item
        client.field_1761.method_2906(syncId, chestScreen, 0, class_1713.field_7790, player);

        // After the three clicks the chestplate is worn, the old chest item sits where the
        // chestplate was, and the cursor is empty again.
        state = State.EQUIP_WEAPON;
        timer = 1;
    }

    // ── EQUIP_WEAPON ─────────────────────────────────────────────────────────────

    private static void equipWeapon(class_310 client) {
        class_746 player = client.field_1724;

        // Re-scan for a hotbar mace — the chestplate swap may have shifted slots
        int slot = findHotbarMace(player);
        // Aborting here does not undo the chestplate swap.
        if (slot < 0 || !prepareWeaponForAttack(client, slot)) {
            reset();
            return;
        }
        weaponInvSlot = slot;
        smashWaitTicks = 0;

        state = State.WAIT_FOR_SMASH;
        timer = 1;
    }

    // ── WAIT_FOR_SMASH ───────────────────────────────────────────────────────────

    private static void waitForSmash(class_310 client) {
        class_746 player = client.field_1724;

        if (target == null || !target.method_5805()) { reset(); return; }
        // Squared distance is compared with 5 × 5 = 25, which avoids a square root.
        if (isReadyForSmash(player) && player.method_5858(target) <= ATTACK_RANGE * ATTACK_RANGE) {
            state = State.ATTACK;
            timer = 1;
            return;
        }

        smashWaitTicks++;
        // Landing ends any chance of a smash, so the weapon and slot are restored before giving
        // up.
        if (smashWaitTicks > MAX_SMASH_WAIT_TICKS || player.method_24828()) {
            restorePreparedWeapon(client);
            restoreSlot(client, savedSlot);
            reset();
            return;
        }

        timer = 1;
    }

    // ── ATTACK ───────────────────────────────────────────────────────────────────

    private static void doAttack(class_310 client) {
        class_746 player = client.field_1724;

        // If the target died in the meantime, no swing happens, but COOLDOWN still runs so
        // restoration is not skipped.
        if (target != null && target.method_5805()) {
            client.field_1761.method_2918(player, target);
            player.method_6104(class_1268.field_5808);
        }

        restoreAfterCooldown = true;
        state = State.COOLDOWN;
        timer = POST_HIT_HOLD_TICKS;
    }

    // ── Helpers ──────────────────────────────────────────────────────────────────

    private static void reset() {
        state = State.IDLE;
        timer = 0;
        target = null;
        swappedInvSlot = -1;
        swappedHotbarSlot = -1;
        smashWaitTicks = 0;
        restoreAfterCooldown = false;
    }

    static class_1309 findFlyingTarget(class_310 client, double range) {
        class_746 player = client.field_1724;
        class_243 vel = player.method_18798();
        // A near-zero velocity gives no usable flight direction, so no target is picked.
        if (vel.method_1033() < 0.1) return null;
        class_243 velDir = vel.method_1029();

        class_1309 priorityNearest = null;  // players & TrainingModelEntity
        class_1309 fallbackNearest = null;  // ordinary mobs (only used when nothing else qualifies)
        double prioritySq = range * range;
        double fallbackSq = range * range;

        // The box is the player's bounding box grown by range on every side; corners beyond range
        // are excluded by the squared-distance limits below.
        class_238 box = player.method_5829().method_1014(range);
        for (class_1309 e : client.field_1687.method_8390(class_1309.class, box,
                ent -> ent != player
                    && ent.method_5805())) {
            class_243 toEntity = new class_243(
                e.method_23317() - player.method_23317(),
                e.method_23318() - player.method_23318(),
                e.method_23321() - player.method_23321()
            ).method_1029();
            // A dot product of two unit vectors of at least 0.5 keeps entities within 60° of the
            // flight direction.
            if (velDir.method_1026(toEntity) < 0.5) continue;

            double d = player.method_5858(e);
            // Players and training models beat any nearer mob; a mob is returned only when no
            // priority entity passes the cone and range checks.
            boolean priority = (e instanceof class_1657)
                || (TRAINING_MODEL_CLASS != null && TRAINING_MODEL_CLASS.isInstance(e));
            // Both bests start at range², so with range 8 only d < 64 is accepted.
            if (priority && d < prioritySq) {
                prioritySq = d;
                priorityNearest = e;
            } else if (!priority && d < fallbackSq) {
                fallbackSq = d;
                fallbackNearest = e;
            }
        }

        return priorityNearest != null ? priorityNearest : fallbackNearest;
    }

    static boolean isReadyForSmash(class_746 player) {
        // Ready means no longer gliding, still airborne, fallen more than 2 blocks and still
        // dropping faster than 0.1 per tick.
        return !player.method_6128()
            && !player.method_24828()
            && player.field_6017 > MIN_SMASH_FALL_DISTANCE
            && player.method_18798().field_1351 < -0.1;
    }

    static boolean targetHasShield(class_1309 entity) {
        return entity.method_6047().method_31574(class_1802.field_8255)
            || entity.method_6079().method_31574(class_1802.field_8255);
    }

    /** Returns the first inventory slot (hotbar included) holding a chestplate, or -1. */
    static int findChestplate(class_746 player) {
        // Indices 0-35 cover the hotbar (0-8) and main inventory; armor and offhand slots are not
        // scanned.
        for (int i = 0; i < 36; i++) {
            if (isChestplate(player.method_31548().method_5438(i))) return i;
        }
        return -1;
    }

    private static boolean isChestplate(class_1799 stack) {
        return stack.method_31574(class_1802.field_8577)
            || stack.method_31574(class_1802.field_8873)
            || stack.method_31574(class_1802.field_8523)
            || stack.method_31574(class_1802.field_8678)
            || stack.method_31574(class_1802.field_8058)
            || stack.method_31574(class_1802.field_22028);
    }


    /** Returns the first inventory slot containing a Mace, or -1. */
    static int findMace(class_746 player) {
        for (int i = 0; i < 36; i++) {
            if (player.method_31548().method_5438(i).method_31574(class_1802.field_49814)) return i;
        }
        return -1;
    }

    /** Returns the inventory slot of a mace that is currently in the hotbar (0-8), or -1. */
    static int findHotbarMace(class_746 player) {
        for (int i = 0; i < 9; i++) {
            if (player.method_31548().method_5438(i).method_31574(class_1802.field_49814)) return i;
        }
        return -1;
    }

    /** Returns the inventory slot of the item with the highest attack damage above 1.0, or -1. */
    static int findBestWeapon(class_746 player) {
        int best   = -1;
        // Starting at 1.0 means an item dealing 1.0 or less is never chosen.
        float bestDmg = 1.0f;
        for (int i = 0; i < 36; i++) {
            class_1799 s = player.method_31548().method_5438(i);
            float dmg = getAttackDamage(s);
            if (dmg > bestDmg) { bestDmg = dmg; best = i; }
        }
        return best;
    }

    /** Reads attack damage from an ItemStack's attribute modifiers. */
    static float getAttackDamage(class_1799 stack) {
        class_9285 comp = stack.method_58694(class_9334.field_49636);
        if (comp == null) return 0.0f;
        for (class_9285.class_9287 entry : comp.comp_2393()) {
            // Any attribute whose id path contains "attack_damage" matches; the first such entry
            // with operation field_6328 is returned, and other operations are skipped.
            boolean isAttackDmg = entry.comp_2395().method_40230()
                    .map(k -> k.method_29177().method_12832().contains("attack_damage"))
                    .orElse(false);
            if (!isAttackDmg) continue;
            class_1322 mod = entry.comp_2396();
            if (mod.comp_2450() == class_1322.class_1323.field_6328) {
                return (float) mod.comp_2449();
            }
        }
        return 0.0f;
    }

    /** Converts an inventory slot index (0-35) to a screen-handler slot ID. */
    static int invToScreen(int invSlot) {
        // Hotbar slots sit after the main inventory on screen: hotbar 3 becomes 39, while
        // inventory 20 stays 20.
        return invSlot < 9 ? (36 + invSlot) : invSlot;
    }

    static boolean prepareWeaponForAttack(class_310 client, int invSlot) {
        class_746 player = client.field_1724;
        class_1799 held = player.method_6047();

        // If the mace is already in hand, there's nothing to swap.
        if (held.method_31574(class_1802.field_49814)) {
            swappedInvSlot = -1;
            swappedHotbarSlot = -1;
            return true;
        }

        // Mace is in the hotbar: just select that slot.
        if (invSlot < 9) {
            player.method_31548().method_61496(invSlot);
            class_634 net = client.method_1562();
            if (net != null) net.method_52787(new class_2868(invSlot));
            swappedInvSlot = -1;
            swappedHotbarSlot = -1;
            return true;
        }

        // invSlot is passed straight as a screen slot id, which matches only for inventory indices
        // 9-35.
        int hotbarIdx = player.method_31548().method_67532();
        int syncId = player.field_7498.field_7763;

        // Swap inventory mace with selected hotbar slot via swap key (button = hotbarIdx).
        client.field_1761.method_2906(
            syncId,
            invSlot,
            hotbarIdx,
            class_1713.field_7791,
            player
        );

        // Recorded so restorePreparedWeapon can repeat the same swap, which reverses it.
        swappedInvSlot = invSlot;
        swappedHotbarSlot = hotbarIdx;
        return true;
    }

    static void selectWeaponSlot(class_310 client, int invSlot) {
        prepareWeaponForAttack(client, invSlot);
    }

    static void restorePreparedWeapon(class_310 client) {
        // Only a real inventory-to-hotbar swap is undone; in every other case the record is just
        // cleared.
        if (swappedInvSlot < 9 || swappedHotbarSlot < 0) {
            swappedInvSlot = -1;
            swappedHotbarSlot = -1;
            return;
        }

        class_746 player = client.field_1724;
        int syncId = player.field_7498.field_7763;

        // Swap back with the same hotbar key.
        client.field_1761.method_2906(
            syncId,
            swappedInvSlot,
            swappedHotbarSlot,
            class_1713.field_7791,
            player
        );

        swappedInvSlot = -1;
        swappedHotbarSlot = -1;
    }

    static void restoreSlot(class_310 client, int slot) {
        // Indices outside 0-8, including the -1 sentinel, are ignored.
        if (slot < 0 || slot > 8) return;
        class_746 player = client.field_1724;
        player.method_31548().method_61496(slot);
        class_634 net = client.method_1562();
        if (net != null) net.method_52787(new class_2868(slot));
    }
}
