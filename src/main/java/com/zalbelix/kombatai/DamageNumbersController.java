package com.zalbelix.kombatai;

import com.zalbelix.kombatai.mixin.GameRendererAccessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4184;

@Environment(EnvType.CLIENT)
public final class DamageNumbersController {

	public static boolean active = false;

	private static final int LIFETIME = 40;

	private static final Map<Integer, Float> lastHealth = new HashMap<>();

	private DamageNumbersController() {
	}

	@Environment(EnvType.CLIENT)
	static final class DamageNumber {
		class_243 worldPos;
		final float damage;
		int life;

		DamageNumber(class_243 worldPos, float damage) {
			this.worldPos = worldPos;
			this.damage = damage;
			this.life = LIFETIME;
		}
	}

	static final List<DamageNumber> numbers = new ArrayList<>();

	public static void tick(class_310 client) {
		numbers.removeIf(dn -> --dn.life <= 0);
		for (DamageNumber n : numbers) {
			n.worldPos = n.worldPos.method_1031(0.0, 0.025, 0.0);
		}

		if (!active) {
			lastHealth.clear();
			return;
		}
		if (client.field_1724 == null || client.field_1687 == null) {
			return;
		}

		class_238 searchBox = client.field_1724.method_5829().method_1014(256.0);
		List<class_1309> nearby = client.field_1687.method_8390(
				class_1309.class, searchBox, ent -> ent.method_5805()
		);
		// Only entities seen this tick keep a last health, so gone or reused ids start afresh.
		lastHealth.keySet().retainAll(nearby.stream().map(class_1309::method_5628).collect(Collectors.toSet()));
		for (class_1309 living : nearby) {
			float current = living.method_6032();
			Float last = lastHealth.get(living.method_5628());
			if (last != null && current < last - 0.01f) {
				float dmg = last - current;
				class_243 spawn = living.method_5829().method_1005()
						.method_1031((living.method_59922().method_43057() - 0.5f) * 0.5, living.method_17682() * 0.5f + 0.2,
								(living.method_59922().method_43057() - 0.5f) * 0.5);
				numbers.add(new DamageNumber(spawn, dmg));
			}
			lastHealth.put(living.method_5628(), current);
		}
	}

	public static void renderHud(class_332 ctx, class_310 client) {
		if (numbers.isEmpty()) {
			return;
		}
		if (client.field_1724 == null || client.field_1772 == null) {
			return;
		}

		class_4184 camera = client.field_1773.method_19418();
		for (DamageNumber n : numbers) {
			int[] screen = worldToScreen(n.worldPos, camera, client);
			if (screen == null) {
				continue;
			}
			String text = formatDamage(n.damage);
			int color = damageColor(n.damage);
			int x = screen[0] - client.field_1772.method_1727(text) / 2;
			int y = screen[1];
			ctx.method_25303(client.field_1772, text, x, y, color);
		}
	}

	// Projects a world position to scaled screen coordinates; null when behind the camera or off-screen
	private static int[] worldToScreen(class_243 worldPos, class_4184 camera, class_310 client) {
		class_243 rel = worldPos.method_1020(camera.method_19326());

		float yawRad = (float) Math.toRadians(camera.method_19330());
		float pitchRad = (float) Math.toRadians(camera.method_19329());

		float cosYaw = (float) Math.cos(yawRad);
		float sinYaw = (float) Math.sin(yawRad);
		float cosPitch = (float) Math.cos(pitchRad);
		float sinPitch = (float) Math.sin(pitchRad);

		double rx = rel.field_1352;
		double ry = rel.field_1351;
		double rz = rel.field_1350;

		double camX = -rx * cosYaw - rz * sinYaw;
		double camY = -rx * sinYaw * sinPitch + ry * cosPitch + rz * cosYaw * sinPitch;
		double camZ = -rx * sinYaw * cosPitch - ry * sinPitch + rz * cosYaw * cosPitch;

		if (camZ <= 0.1) {
			return null;
		}

		double fovY = Math.toRadians(((GameRendererAccessor) client.field_1773).invokeFov(camera, 1.0f, false));
		int sw = client.method_22683().method_4486();
		int sh = client.method_22683().method_4502();
		double aspect = (double) sw / sh;
		double fovFactor = 1.0 / Math.tan(fovY * 0.5);

		double ndcX = camX / camZ * (fovFactor / aspect);
		double ndcY = camY / camZ * fovFactor;

		int screenX = (int) ((ndcX + 1.0) * 0.5 * sw);
		int screenY = (int) ((1.0 - ndcY) * 0.5 * sh);

		if (screenX < -60 || screenX > sw + 60) {
			return null;
		}
		if (screenY < -16 || screenY > sh + 16) {
			return null;
		}

		return new int[]{screenX, screenY};
	}

	private static String formatDamage(float dmg) {
		if (dmg >= 10.0f) {
			return String.format("%.0f", dmg);
		}
		return String.format("%.1f", dmg);
	}

	private static int damageColor(float dmg) {
		if (dmg >= 8.0f) {
			return 0xFF5555;
		}
		if (dmg >= 4.0f) {
			return 0xFFAA00;
		}
		return 0xFFFFFF;
	}
}
