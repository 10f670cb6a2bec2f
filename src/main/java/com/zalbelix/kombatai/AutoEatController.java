/*
 * Eats automatically from the hotbar. tick() picks a golden apple when health is below 10 with
 * autoHealActive, or the first other food when hunger is below 18 with autoEatActive, then selects
 * that slot, starts using it and holds the use key for EAT_HOLD_TICKS. tickStart() re-presses the
 * key each tick while eatTimer runs, so both must be called every tick. When the timer reaches
 * zero the key is released, the previous slot returns one tick later, and a 10-tick cooldown
 * precedes the next check.
 */
package com.zalbelix.kombatai;

import com.zalbelix.kombatai.mixin.KeyBindingAccessor;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2868;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_9334;

@Environment(EnvType.CLIENT)
public final class AutoEatController {

    public static boolean autoHealActive = false;
    public static boolean autoEatActive  = false;

    // How many client ticks to hold the use key (~2 s)
    private static final int EAT_HOLD_TICKS = 40;

    /**
     * Shared with tickStart; a nonzero value means an eat is in progress and every other step of
     * tick() is skipped.
     */
    static int     eatTimer     = 0;
    /**
     * Set only when this class pressed the key itself, so the release at the end never lifts a
     * press the player was already making.
     */
    static boolean forcedUseKey = false;

    // Slot to switch back to after eating
    private static boolean swapBackNext = false;
    private static int     savedSlot    = -1;
    private static int     cooldown     = 0; // cadence cooldown, decremented in tick()

    private AutoEatController() {}

    // -----------------------------------------------------------------------
    // Keeps the use key held while eating is in progress.
    // -----------------------------------------------------------------------

    public static void tickStart(class_310 client) {
        if (eatTimer > 0) {
            if (client.field_1690 != null) {
                KeyBindingAccessor key = (KeyBindingAccessor) client.field_1690.field_1904;
                if (!key.getPressed()) {
                    key.setPressed(true);
                    forcedUseKey = true;
                }
            }
        }
    }

    // -----------------------------------------------------------------------
    // Counts down eating, restores the previous slot and starts eating when needed.
    // -----------------------------------------------------------------------

    public static void tick(class_310 client) {
        if (client.field_1724 == null || client.field_1690 == null) return;

        // ---- Currently eating: count down then release ----
        if (eatTimer > 0) {
            eatTimer--;
            if (eatTimer == 0) {
                if (forcedUseKey) {
                    ((KeyBindingAccessor) client.field_1690.field_1904).setPressed(false);
                    forcedUseKey = false;
                }
                // The slot swap is left to the next tick so the key release is handled first.
                swapBackNext = true;
            }
            return;
        }

        // ---- Swap back to previous slot one tick after releasing ----
        if (swapBackNext) {
            swapBackNext = false;
            if (savedSlot >= 0) {
                client.field_1724.method_31548().method_61496(savedSlot);
                class_634 conn = client.method_1562();
                if (conn != null) conn.method_52787(new class_2868(savedSlot));
                savedSlot = -1;
            }
            // Apply a short cooldown so we don't chain-eat back-to-back
            cooldown = 10;
            return;
        }

        if (cooldown > 0) { cooldown--; return; }

        // Turning both toggles off stops new eats, but an eat already under way still finishes and
        // swaps back above.
        if (!autoHealActive && !autoEatActive) return;
        if (client.field_1761 == null || client.field_1687 == null) return;
        // No eat starts while the player is already using an item.
        if (client.field_1724.method_6115()) return;

        float health = client.field_1724.method_6032();
        int   hunger = client.field_1724.method_7344().method_7586();

        // With the toggles on, health 9.5 triggers healing and hunger 17 triggers eating, while
        // health exactly 10 or hunger 18 trigger neither.
        boolean shouldHeal = autoHealActive && health < 10f;
        boolean shouldEat  = autoEatActive  && hunger < 18;

        if (!shouldHeal && !shouldEat) return;

        int targetSlot = -1;

        if (shouldHeal) {
            targetSlot = findInHotbar(client, class_1802.field_8367); // enchanted golden apple
            if (targetSlot < 0) {
                targetSlot = findInHotbar(client, class_1802.field_8463); // golden apple
            }
        }
        // If healing is wanted but no apple is in the hotbar, ordinary food is still used when
        // eating is also wanted.
        if (targetSlot < 0 && shouldEat) {
            targetSlot = findFoodInHotbar(client);
        }
        if (targetSlot < 0) return;

        // Save current slot and switch to food slot
        savedSlot = client.field_1724.method_31548().method_67532();
        client.field_1724.method_31548().method_61496(targetSlot);
        class_634 conn = client.method_1562();
        if (conn != null) conn.method_52787(new class_2868(targetSlot));

        // Start using the item; tickStart keeps the use key held until eatTimer runs out
        client.field_1761.method_2919(client.field_1724, class_1268.field_5808);
        KeyBindingAccessor key = (KeyBindingAccessor) client.field_1690.field_1904;
        if (!key.getPressed()) {
            key.setPressed(true);
            forcedUseKey = true;
        }

        eatTimer = EAT_HOLD_TICKS;
    }

    private static int findInHotbar(class_310 client, class_1792 item) {
        for (int i = 0; i < 9; i++)
            if (client.field_1724.method_31548().method_5438(i).method_31574(item)) return i;
        return -1;
    }

    private static int findFoodInHotbar(class_310 client) {
        for (int i = 0; i < 9; i++) {
            class_1799 s = client.field_1724.method_31548().method_5438(i);
            // An item counts as food when it carries a class_9334.field_50075 component.
            if (!s.method_7960() && s.method_58694(
                    class_9334.field_50075) != null) {
                // While autoHealActive is on, both apple items are held back for healing and never
                // chosen as plain food.
                if (autoHealActive && (s.method_31574(class_1802.field_8463)
                        || s.method_31574(class_1802.field_8367)))
                    continue;
                return i;
            }
        }
        return -1;
    }
}
