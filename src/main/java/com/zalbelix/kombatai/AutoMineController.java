package com.zalbelix.kombatai;

import com.zalbelix.kombatai.mixin.KeyBindingAccessor;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_3965;

@Environment(EnvType.CLIENT)
public final class AutoMineController {

	public static boolean active = false;

	private AutoMineController() {
	}

	public static void tick(class_310 client) {
		if (!active) {
			return;
		}
		if (client.field_1724 == null) {
			return;
		}

		if (!(client.field_1765 instanceof class_3965)) {
			return;
		}

		((KeyBindingAccessor) client.field_1690.field_1886).setPressed(true);
	}
}
