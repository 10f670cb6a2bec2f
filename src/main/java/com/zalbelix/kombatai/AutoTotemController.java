package com.zalbelix.kombatai;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1713;
import net.minecraft.class_1802;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public final class AutoTotemController {

	public static boolean active = false;

	private static int cooldown = 0;

	private static final float TRIGGER_HP = 8.0f;

	private AutoTotemController() {
	}

	public static void tick(class_310 client) {
		if (cooldown > 0) {
			cooldown--;
			return;
		}
		if (!active) {
			return;
		}
		if (client.field_1724 == null || client.field_1761 == null) {
			return;
		}

		if (client.field_1724.method_6079().method_31574(class_1802.field_8288)) {
			return;
		}

		if (client.field_1724.method_6032() > TRIGGER_HP) {
			return;
		}

		int inventorySlot = -1;
		for (int i = 0; i < 36; i++) {
			if (client.field_1724.method_31548().method_5438(i).method_31574(class_1802.field_8288)) {
				inventorySlot = i;
				break;
			}
		}
		if (inventorySlot < 0) {
			return;
		}

		// Hotbar slots 0-8 sit at 36-44 in the player screen handler
		int screenSlot = inventorySlot < 9 ? inventorySlot + 36 : inventorySlot;

		client.field_1761.method_2906(
				client.field_1724.field_7498.field_7763,
				screenSlot, 40, class_1713.field_7791, client.field_1724
		);
		cooldown = 10;
	}
}
