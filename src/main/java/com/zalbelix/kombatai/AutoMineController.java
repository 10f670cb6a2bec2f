package com.zalbelix.kombatai;

import com.zalbelix.kombatai.mixin.KeyBindingAccessor;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_3965;

@Environment(EnvType.CLIENT)
public final class AutoMineController {

	public static boolean active = false;

	// Whether the attack key is down by this controller's press, so that only its own press is let go.
	private static boolean holding = false;

	private AutoMineController() {
	}

	public static void tick(class_310 client) {
		if (!active) {
			release(client);
			return;
		}
		if (client.field_1724 == null) {
			return;
		}

		if (!(client.field_1765 instanceof class_3965)) {
			release(client);
			return;
		}

		((KeyBindingAccessor) client.field_1690.field_1886).setPressed(true);
		holding = true;
	}

	private static void release(class_310 client) {
		if (holding) {
			((KeyBindingAccessor) client.field_1690.field_1886).setPressed(false);
		}
		holding = false;
	}
}
