package com.zalbelix.kombatai;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2868;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

@Environment(EnvType.CLIENT)
public final class BreachSwapController {

	public static boolean active = false;

	private static int savedSlot = -1;
	private static boolean swapped = false;

	private BreachSwapController() {
	}

	public static void tick(class_310 client) {
	}

	public static void onBeforeAttack(class_310 client, class_1297 target) {
		if (!active) {
			return;
		}
		if (client.field_1724 == null) {
			return;
		}
		if (swapped) {
			return;
		}

		int currentSlot = client.field_1724.method_31548().method_67532();
		class_1799 held = client.field_1724.method_31548().method_5438(currentSlot);

		if (held.method_31574(class_1802.field_49814)) {
			return;
		}
		if (!hasSharpness(held)) {
			return;
		}

		int maceSlot = findMaceSlot(client);
		if (maceSlot < 0) {
			return;
		}

		savedSlot = currentSlot;
		client.field_1724.method_31548().method_61496(maceSlot);
		class_634 connection = client.method_1562();
		if (connection != null) {
			connection.method_52787(new class_2868(maceSlot));
		}
		swapped = true;
	}

	public static void onAfterAttack(class_310 client) {
		if (!swapped) {
			return;
		}
		if (client.field_1724 == null) {
			return;
		}
		client.field_1724.method_31548().method_61496(savedSlot);
		class_634 connection = client.method_1562();
		if (connection != null) {
			connection.method_52787(new class_2868(savedSlot));
		}
		swapped = false;
		savedSlot = -1;
	}

	private static boolean hasSharpness(class_1799 stack) {
		class_9304 enchants = stack.method_58694(class_9334.field_49633);
		if (enchants == null) {
			return false;
		}
		for (var entry : enchants.method_57539()) {
			String id = entry.getKey().method_40230().map(key -> key.method_29177().method_12832()).orElse("");
			if (id.equals("sharpness")) {
				return true;
			}
		}
		return false;
	}

	private static int findMaceSlot(class_310 client) {
		if (client.field_1724 == null) {
			return -1;
		}
		for (int i = 0; i < 9; i++) {
			if (client.field_1724.method_31548().method_5438(i).method_31574(class_1802.field_49814)) {
				return i;
			}
		}
		return -1;
	}
}
