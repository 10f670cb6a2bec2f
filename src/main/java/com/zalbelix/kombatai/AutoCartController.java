/*
 * Client-side sequence triggered by a rail newly appearing within two blocks of the player. It
 * places a cart on that rail, draws a flame bow aimed at the cart and fires, places a block
 * beneath the player, moves a totem to the offhand and raises an offhand shield. tick() advances
 * one step per client tick through State, with timer counting ticks in each timed state and
 * railPos and savedSlot carried between steps. Slot changes either select a hotbar index and send
 * a class_2868 packet or issue a swap click, and use-key presses go through KeyBindingAccessor.
 * Finished and aborted runs both pass through COOLDOWN before IDLE scans again.
 */
package com.zalbelix.kombatai;

import com.zalbelix.kombatai.mixin.KeyBindingAccessor;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1701;
import net.minecraft.class_1713;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_2241;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2868;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3965;
import net.minecraft.class_634;
import net.minecraft.class_6880;
import net.minecraft.class_746;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

/**
 * Auto-cart: when a rail appears nearby, place a cart on it, shoot it with a flame bow,
 * place a block underfoot, move a totem to the offhand and raise the shield.
 * Requires a cart, a flame bow, arrows and a block.
 */
@Environment(EnvType.CLIENT)
public final class AutoCartController {
    /**
     * When this is false, tick() lets go of a sequence still under way (use key and slot), forces
     * IDLE and clears the rail edge flag. A rail already in range when it is turned back on
     * therefore counts as newly placed.
     */
    public static boolean active = false;

    /**
     * A full run goes IDLE, PLACE_CART, BOW_DRAW, FIRE, then SHIELD_HOLD only when a shield is in
     * the offhand, then COOLDOWN and back to IDLE.
     */
    @Environment(EnvType.CLIENT)
    private enum State { IDLE, PLACE_CART, BOW_DRAW, FIRE, SHIELD_HOLD, COOLDOWN }
    private static State state = State.IDLE;
    /**
     * Ticks left in the current timed state; handlers decrement before comparing, so a value of 1
     * acts on the next tick.
     */
    private static int timer = 0;
    private static class_2338 railPos = null;
    /**
     * Hotbar slot selected when the run started, restored after firing or on reset; -1 until the
     * first run.
     */
    private static int savedSlot = -1;
    /**
     * Result of the previous IDLE scan, so only a change from no rail to a rail starts a run and
     * standing near the same rail does not retrigger.
     */
    private static boolean railPresentLast = false;

    private AutoCartController() {}

    public static void tick(class_310 client) {
        if (!active) {
            // Releasing the key and slot matters only mid-sequence, since COOLDOWN holds nothing,
            // and reset needs a player to restore the slot on.
            if (state != State.IDLE && state != State.COOLDOWN && client.field_1724 != null) reset(client);
            state = State.IDLE;
            railPresentLast = false;
            return;
        }
        // A missing player, world or interaction manager pauses the run in its current state
        // rather than resetting it.
        if (client.field_1724 == null || client.field_1687 == null || client.field_1761 == null) return;

        switch (state) {
            case IDLE -> tickIdle(client);
            case PLACE_CART -> { if (--timer <= 0) placeCart(client); }
            case BOW_DRAW -> tickBowDraw(client);
            case FIRE -> { if (--timer <= 0) fire(client); }
            case SHIELD_HOLD -> tickShieldHold(client);
            case COOLDOWN -> { if (--timer <= 0) state = State.IDLE; }
        }
    }

    private static void tickIdle(class_310 client) {
        class_2338 rail = findNearbyRail(client);
        boolean railNow = rail != null;
        boolean justPlaced = !railPresentLast && railNow;
        railPresentLast = railNow;
        // The edge flag is updated before the item checks, so a new rail seen while an item is
        // missing is used up and will not start a run later even if the item is then obtained.
        if (!justPlaced) return;

        class_746 player = client.field_1724;
        // All 4 items required
        if (findItem(player, class_1802.field_8069) < 0) return;
        if (findFlameBow(player) < 0 || !hasArrows(player)) return;
        if (findBlock(player) < 0) return;

        railPos = rail;
        savedSlot = player.method_31548().method_67532();
        state = State.PLACE_CART;
        timer = 1;
    }

    private static void placeCart(class_310 client) {
        class_746 player = client.field_1724;
        int cartSlot = findItem(player, class_1802.field_8069);
        // The cart may have left the inventory during the one-tick wait, in which case the run is
        // aborted through reset.
        if (cartSlot < 0) { reset(client); return; }

        aimAtBlock(client, railPos);
        selectItem(client, cartSlot);
        // The hit result points at the rail block's centre raised half a block, on its top face,
        // with the rail position as the clicked block.
        client.field_1761.method_2896(player, class_1268.field_5808, new class_3965(
                class_243.method_24953(railPos).method_1031(0, 0.5, 0),
                class_2350.field_11036, railPos, false));
        player.method_6104(class_1268.field_5808);

        // Immediately switch to flame bow and aim at cart
        selectItem(client, findFlameBow(player));
        // The bow is selected and its use begins in the same tick as cart placement. Until the
        // cart entity is found, aimAtCart falls back to the rail position.
        aimAtCart(client);
        client.field_1761.method_2919(player, class_1268.field_5808);

        double dist = player.method_33571().method_1022(class_243.method_24953(railPos));
        state = State.BOW_DRAW;
        // Draw time grows with the square root of the eye-to-rail distance and is bounded by 3 and
        // 12 through method_15340. A distance of 4 gives 2 times 4 = 8 ticks, 16 gives 16 and is
        // cut to 12, and 0.25 gives 2 and is raised to 3.
        timer = class_3532.method_15340((int) Math.ceil(Math.sqrt(dist) * 4), 3, 12);
    }

    private static void tickBowDraw(class_310 client) {
        // Re-aims every tick so the shot follows the cart if it moves.
        aimAtCart(client);
        ((KeyBindingAccessor) client.field_1690.field_1904).setPressed(true);
        if (--timer <= 0) {
            ((KeyBindingAccessor) client.field_1690.field_1904).setPressed(false);
            state = State.FIRE;
            timer = 1;
        }
    }

    private static void fire(class_310 client) {
        aimAtCart(client);
        // method_2897 is called only after the final aim and ends the bow use, which is where the
        // shot leaves.
        client.field_1761.method_2897(client.field_1724);

        // Place a block directly under the player
        class_746 player = client.field_1724;
        int blockSlot = findBlock(player);
        if (blockSlot >= 0) {
            // Flooring the position gives the block the feet are in; the block one below it is
            // clicked on its top face.
            int px = (int) Math.floor(player.method_23317());
            int py = (int) Math.floor(player.method_23318());
            int pz = (int) Math.floor(player.method_23321());
            class_2338 ground = new class_2338(px, py - 1, pz);
            aimAtBlock(client, ground);
            selectItem(client, blockSlot);
            client.field_1761.method_2896(player, class_1268.field_5808, new class_3965(
                    class_243.method_24953(ground).method_1031(0, 0.5, 0),
                    class_2350.field_11036, ground, false));
            player.method_6104(class_1268.field_5808);
        }
        // The original slot is restored before the totem and shield steps, so those steps act on
        // the player's own selection rather than the bow or block slot.
        restoreSlot(client, savedSlot);

        if (!player.method_6079().method_31574(class_1802.field_8288)) {
            int totem = findItem(player, class_1802.field_8288);
            if (totem >= 0) {
                // Indices 0-8 are the hotbar, which sits at screen slots 36-44 of the player
                // screen handler, while 9-35 keep their index. For example, a totem at index 3 is
                // clicked at screen slot 39 and one at index 20 at slot 20. Button 40 with
                // class_1713.field_7791 is the swap used here to bring it to the offhand.
                int screenSlot = totem < 9 ? 36 + totem : totem;
                client.field_1761.method_2906(player.field_7498.field_7763,
                        screenSlot, 40, class_1713.field_7791, player);
            }
        }

        // Raise the offhand shield and hold it for ~1 second
        if (player.method_6079().method_31574(class_1802.field_8255)) {
            // The shield branch uses the offhand constant class_1268.field_5810 and holds the use
            // key for 20 ticks; without a shield the run goes straight to a 40-tick cooldown.
            client.field_1761.method_2919(player, class_1268.field_5810);
            ((KeyBindingAccessor) client.field_1690.field_1904).setPressed(true);
            state = State.SHIELD_HOLD;
            timer = 20;
        } else {
            state = State.COOLDOWN;
            timer = 40;
        }
    }

    private static void tickShieldHold(class_310 client) {
        ((KeyBindingAccessor) client.field_1690.field_1904).setPressed(true);
        if (--timer <= 0) {
            ((KeyBindingAccessor) client.field_1690.field_1904).setPressed(false);
            // The use is ended only if method_6115 shows something is still in use after the key
            // is released.
            if (client.field_1724.method_6115()) client.field_1761.method_2897(client.field_1724);
            state = State.COOLDOWN;
            timer = 40;
        }
    }

    private static void postActivateSurvival(class_310 client) {
        class_746 player = client.field_1724;
        if (player.method_6079().method_31574(class_1802.field_8288)) return;
        int totem = findItem(player, class_1802.field_8288);
        if (totem >= 0) {
            int screenSlot = totem < 9 ? 36 + totem : totem;
            client.field_1761.method_2906(player.field_7498.field_7763,
                    screenSlot, 40, class_1713.field_7791, player);
            return;
        }
        if (player.method_6079().method_31574(class_1802.field_8255) && !player.method_6115()) {
            client.field_1761.method_2919(player, class_1268.field_5810);
        }
    }

    private static void reset(class_310 client) {
        ((KeyBindingAccessor) client.field_1690.field_1904).setPressed(false);
        restoreSlot(client, savedSlot);
        // Aborted runs wait 20 ticks, half the wait after a completed run.
        state = State.COOLDOWN;
        timer = 20;
    }

    // --- Look helpers ---

    private static void aimAtBlock(class_310 client, class_2338 pos) {
        class_746 player = client.field_1724;
        class_243 target = class_243.method_24953(pos).method_1031(0, 0.5, 0);
        // Vector from the eye position to the target. A target one block along +z gives yaw
        // atan2(0, 1) = 0, one along +x gives atan2(-1, 0) = -90, and one block up and one across
        // gives pitch -45.
        class_243 diff = target.method_1020(player.method_33571());
        double h = Math.sqrt(diff.field_1352 * diff.field_1352 + diff.field_1350 * diff.field_1350);
        float yaw = (float) Math.toDegrees(Math.atan2(-diff.field_1352, diff.field_1350));
        float pitch = (float)(-Math.toDegrees(Math.atan2(diff.field_1351, h)));
        player.method_36456(yaw);
        // Pitch is limited to -90..90 by method_15363, and the two extra yaw fields receive the
        // same yaw as the entity.
        player.method_36457(class_3532.method_15363(pitch, -90.0f, 90.0f));
        player.field_6241 = yaw;
        player.field_6283 = yaw;
    }

    private static void aimAtCart(class_310 client) {
        if (railPos == null) return;
        class_746 player = client.field_1724;
        class_243 target;

        // Aim at the cart entity near the rail if there is one, otherwise at the rail itself.
        class_238 box = new class_238(railPos).method_1014(2.0);
        // The search box is the rail block expanded by 2 in every direction, entities with
        // method_31481 true are skipped, and the first match in list order is aimed at, at half
        // its method_17682 height.
        java.util.List<class_1701> carts = client.field_1687.method_8390(
                class_1701.class, box, e -> !e.method_31481());
        if (!carts.isEmpty()) {
            class_1701 cart = carts.iterator().next();
            target = new class_243(cart.method_23317(), cart.method_23318() + cart.method_17682() * 0.5, cart.method_23321());
        } else {
            target = class_243.method_24953(railPos);
        }

        class_243 diff = target.method_1020(player.method_33571());
        double h = Math.sqrt(diff.field_1352 * diff.field_1352 + diff.field_1350 * diff.field_1350);
        float yaw = (float) Math.toDegrees(Math.atan2(-diff.field_1352, diff.field_1350));
        float pitch = (float)(-Math.toDegrees(Math.atan2(diff.field_1351, h)));
        player.method_36456(yaw);
        player.method_36457(class_3532.method_15363(pitch, -90.0f, 90.0f));
        player.field_6241 = yaw;
        player.field_6283 = yaw;
    }

    // --- Scanning ---

    private static class_2338 findNearbyRail(class_310 client) {
        class_746 player = client.field_1724;
        int px = (int) Math.floor(player.method_23317());
        int py = (int) Math.floor(player.method_23318());
        int pz = (int) Math.floor(player.method_23321());
        // Scans a 5x5 area at feet level first, then one level below, 50 positions in all, and
        // returns the first class_2241 in dy, dx, dz order, or null.
        for (int dy = 0; dy >= -1; dy--)
            for (int dx = -2; dx <= 2; dx++)
                for (int dz = -2; dz <= 2; dz++) {
                    class_2338 check = new class_2338(px + dx, py + dy, pz + dz);
                    if (client.field_1687.method_8320(check).method_26204() instanceof class_2241)
                        return check;
                }
        return null;
    }

    private static int findBlock(class_746 p) {
        for (int i = 0; i < 36; i++) {
            class_1799 s = p.method_31548().method_5438(i);
            // Picks the first of the 36 main-inventory slots holding a class_1747 item other than
            // the five excluded items.
            if (!s.method_7960() && s.method_7909() instanceof class_1747 bi && bi != class_1802.field_8626
                    && bi != class_1802.field_8129 && bi != class_1802.field_8848
                    && bi != class_1802.field_8211 && bi != class_1802.field_8655) return i;
        }
        return -1;
    }

    private static int findFlameBow(class_746 p) {
        for (int i = 0; i < 36; i++) {
            class_1799 s = p.method_31548().method_5438(i);
            // Needs both the bow item and an enchantment whose key path equals the given string.
            if (s.method_31574(class_1802.field_8102) && hasEnchantment(s, "flame")) return i;
        }
        return -1;
    }

    private static boolean hasArrows(class_746 p) {
        for (int i = 0; i < 36; i++) {
            class_1799 s = p.method_31548().method_5438(i);
            if (s.method_31574(class_1802.field_8107) || s.method_31574(class_1802.field_8236)
                    || s.method_31574(class_1802.field_8087)) return true;
        }
        return false;
    }

    private static boolean hasEnchantment(class_1799 stack, String path) {
        class_9304 c = stack.method_58694(class_9334.field_49633);
        if (c == null) return false;
        // Only the registry key's path is compared, so any namespace matches, and holders without
        // a key count as no match.
        for (class_6880<class_1887> e : c.method_57534())
            if (e.method_40230().map(k -> k.method_29177().method_12832().equals(path)).orElse(false)) return true;
        return false;
    }

    private static int findItem(class_746 p, class_1792 item) {
        for (int i = 0; i < 36; i++) if (p.method_31548().method_5438(i).method_31574(item)) return i;
        return -1;
    }

    private static void selectItem(class_310 client, int invSlot) {
        // A negative index keeps the current selection, so a failed lookup such as a missing flame
        // bow leaves the held item in hand.
        if (invSlot < 0) return;
        class_746 p = client.field_1724;
        if (invSlot < 9) {
            p.method_31548().method_61496(invSlot);
            class_634 c = client.method_1562();
            if (c != null) c.method_52787(new class_2868(invSlot));
        } else {
            int hotbar = p.method_31548().method_67532();
            // For slots 9-35 the swap click uses the selected hotbar index as its button,
            // exchanging the inventory item with the held one instead of changing the selection.
            client.field_1761.method_2906(p.field_7498.field_7763, invSlot, hotbar, class_1713.field_7791, p);
        }
    }

    private static void restoreSlot(class_310 client, int slot) {
        // Only hotbar indices 0-8 are restored, so a savedSlot of -1 is ignored.
        if (slot < 0 || slot > 8) return;
        class_746 p = client.field_1724;
        p.method_31548().method_61496(slot);
        class_634 c = client.method_1562();
        if (c != null) c.method_52787(new class_2868(slot));
    }
}
