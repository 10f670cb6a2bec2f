/*
 * A client-side two-tick attack combo against a target holding up a shield. On the first tick it
 * checks the nearest target from PlayerAIController: the target must be blocking within 3 blocks,
 * the attack must be fully charged, and both an axe and a mace must be in the hotbar. If so, it
 * saves the selected slot, switches to the axe and attacks. On the next tick slam switches to the
 * mace, attacks again and restores the saved slot. target and savedSlot carry the combo between
 * ticks, and a non-null target always sends the tick to slam.
 */
package com.zalbelix.kombatai;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1743;
import net.minecraft.class_310;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public final class StunSlamController {

    /** Checked only before the axe hit, so a started combo always ends with the slot restored. */
    public static boolean active = false;

    private static final double REACH = 3.0;

    private static class_1309 target = null;
    private static int savedSlot = -1;

    private StunSlamController() {}

    public static void tick(class_310 client) {
        class_746 player = client.field_1724;
        if (player == null || client.field_1687 == null || client.field_1761 == null) return;
        // A combo in progress still finishes even if active was cleared in the meantime.
        if (target != null) { slam(client, player); return; }
        if (!active) return;

        class_1309 t = PlayerAIController.findNearestTarget(client);
        if (t == null || !t.method_6039() || player.method_5739(t) > REACH) return;
        // Requires an attack cooldown progress of 1.0, that is, a fully charged hit.
        if (player.method_7261(0.0f) < 1.0f) return;
        int axe = findAxe(player);
        // Both weapons must be present before the combo starts; slam looks up the mace again in
        // case it has moved.
        if (axe < 0 || ElytraMaceController.findMace(player) < 0) return;

        // The axe hit disables the shield; the mace follows on the next tick.
        savedSlot = player.method_31548().method_67532();
        ElytraMaceController.restoreSlot(client, axe);
        client.field_1761.method_2918(player, t);
        player.method_6104(class_1268.field_5808);
        target = t;
    }

    private static void slam(class_310 client, class_746 player) {
        int mace = ElytraMaceController.findMace(player);
        if (mace >= 0 && target.method_5805()) {
            ElytraMaceController.selectWeaponSlot(client, mace);
            client.field_1761.method_2918(player, target);
            player.method_6104(class_1268.field_5808);
            ElytraMaceController.restorePreparedWeapon(client);
        }
        // This runs whether or not the mace hit happened, so a dead target or a missing mace still
        // restores the slot.
        ElytraMaceController.restoreSlot(client, savedSlot);
        target = null;
    }

    private static int findAxe(class_746 player) {
        for (int i = 0; i < 9; i++) {
            // Only hotbar slots 0-8 are searched, and the first axe found wins.
            if (player.method_31548().method_5438(i).method_7909() instanceof class_1743) return i;
        }
        return -1;
    }
}
