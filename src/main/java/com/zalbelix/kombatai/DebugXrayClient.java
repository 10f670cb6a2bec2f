package com.zalbelix.kombatai;

import java.util.Optional;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.ResourcePackActivationType;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_1074;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_3283;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public final class DebugXrayClient implements ClientModInitializer {
	public static final String MOD_ID = "kombatai";

	private static final class_2960 PACK_ID = class_2960.method_60655(MOD_ID, "red_outline_xray");
	private static final String PACK_PROFILE_ID = PACK_ID.toString();
	private static final class_304.class_11900 KEY_CATEGORY = class_304.class_11900.method_74698(class_2960.method_60655(MOD_ID, "keys"));

	private static class_304 toggleKey;
	private static class_304 menuKey;
	private static class_304 fightKey;
	private static boolean xrayEnabled;
	private static boolean fullbrightEnabled;
	private static double previousGamma = 1.0;

	@Override
	public void onInitializeClient() {

		try {
			Class.forName("com.zalbelix.kombatai.KombatAIClient").getMethod("init").invoke(null);
		} catch (Exception ignored) {
		}
		registerBuiltinPack();
		DevTargetRenderer.register();

		toggleKey = KeyBindingHelper.registerKeyBinding(
				new class_304(
						"key.debugxraytoggle.toggle",
						class_3675.class_307.field_1668,
						GLFW.GLFW_KEY_X,
						KEY_CATEGORY
				)
		);

		menuKey = KeyBindingHelper.registerKeyBinding(
				new class_304(
						"key.debugxraytoggle.menu",
						class_3675.class_307.field_1668,
						GLFW.GLFW_KEY_RIGHT_SHIFT,
						KEY_CATEGORY
				)
		);
		fightKey = KeyBindingHelper.registerKeyBinding(
				new class_304(
						"key.kombatai.fight_menu",
						class_3675.class_307.field_1668,
						GLFW.GLFW_KEY_K,
						KEY_CATEGORY
				)
		);

		ClientTickEvents.START_CLIENT_TICK.register(AutoEatController::tickStart);

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			while (toggleKey.method_1436()) {
				togglePack(client);
			}
			while (menuKey.method_1436()) {
				try {
					class_437 screen = (class_437) Class.forName("com.zalbelix.kombatai.DebugXrayScreen")
							.getConstructor(class_437.class).newInstance(client.field_1755);
					client.method_1507(screen);
				} catch (Exception ignored) {
				}
			}
			while (fightKey.method_1436()) {
				if (client.field_1755 == null) {
					client.method_1507(new KombatAIControlScreen());
				}
			}

			PlayerAIController.tick(client);
			DevTargetRenderer.tickAimAssist(client);
			BreachSwapController.tick(client);
			WindChargeCounter.tick(client);
			WindThrowController.tick(client);
			ShieldReactController.tick(client);
			DamageNumbersController.tick(client);
			AutoEatController.tick(client);
			AutoTotemController.tick(client);
			AutoCritController.tick(client);
			ElytraMaceController.tick(client);
			StunSlamController.tick(client);

			TriggerAssistController.tick(client);
			AutoFishController.tick(client);
			AutoMineController.tick(client);
			AutoCartController.tick(client);
			WomboComboHud.tick();

		});

		HudRenderCallback.EVENT.register((drawContext, tickCounter) -> {
			class_310 mc = class_310.method_1551();
			DamageNumbersController.renderHud(drawContext, mc);
			WomboComboHud.render(drawContext, mc);
			if (!xrayEnabled && !fullbrightEnabled) {
				return;
			}
			String label = class_1074.method_4662(
					"hud.debugxraytoggle.enabled",
					xrayEnabled ? "ON" : "OFF",
					fullbrightEnabled ? "ON" : "OFF"
			);
			drawContext.method_51433(
					clientTextRenderer(),
					label,
					8,
					8,
					0x55FF55,
					true
			);
		});
	}

	private static void registerBuiltinPack() {
		Optional<ModContainer> container = FabricLoader.getInstance().getModContainer(MOD_ID);
		if (container.isEmpty()) {
			throw new IllegalStateException("Could not resolve mod container for " + MOD_ID);
		}

		ResourceManagerHelper.registerBuiltinResourcePack(
				PACK_ID,
				container.get(),
				class_2561.method_43470("KombatAI - Red Outline Pack"),
				ResourcePackActivationType.NORMAL
		);
	}

	public static boolean isXrayEnabled() {
		return xrayEnabled;
	}

	public static boolean isFullbrightEnabled() {
		return fullbrightEnabled;
	}

	public static void togglePack(class_310 client) {
		class_3283 manager = client.method_1520();
		manager.method_14445();

		client.field_1690.method_1627(manager);

		boolean profileExists = manager.method_14449(PACK_PROFILE_ID) != null;
		if (!profileExists) {
			sendStatus(client, class_2561.method_43471("message.debugxraytoggle.pack_missing").method_27692(class_124.field_1061));
			return;
		}

		if (xrayEnabled) {
			manager.method_49428(PACK_PROFILE_ID);
		} else {
			manager.method_49427(PACK_PROFILE_ID);
		}

		client.field_1690.field_1887.clear();
		client.field_1690.field_1887.addAll(manager.method_29210());
		client.field_1690.field_1846.clear();
		client.field_1690.method_1640();

		xrayEnabled = manager.method_29210().contains(PACK_PROFILE_ID);
		client.method_1521();

		class_2561 stateText = xrayEnabled
				? class_2561.method_43471("message.debugxraytoggle.enabled").method_27692(class_124.field_1060)
				: class_2561.method_43471("message.debugxraytoggle.disabled").method_27692(class_124.field_1054);
		sendStatus(client, stateText);
	}

	public static void toggleFullbright(class_310 client) {
		if (!fullbrightEnabled) {
			previousGamma = client.field_1690.method_42473().method_41753();

			client.field_1690.method_42473().method_41748(16.0D);
		} else {
			client.field_1690.method_42473().method_41748(previousGamma);
		}

		client.field_1690.method_1640();

		fullbrightEnabled = !fullbrightEnabled;

		class_2561 stateText = fullbrightEnabled
				? class_2561.method_43471("message.debugxraytoggle.fullbright_enabled").method_27692(class_124.field_1075)
				: class_2561.method_43471("message.debugxraytoggle.fullbright_disabled").method_27692(class_124.field_1054);
		sendStatus(client, stateText);
	}

	private static void sendStatus(class_310 client, class_2561 message) {
		if (client.field_1724 != null) {
			client.field_1724.method_7353(message, true);
		}
	}

	private static class_327 clientTextRenderer() {
		return class_310.method_1551().field_1772;
	}
}
