// Stand-in for Fabric Loader's launcher and the game loop: boots the mod into one integrated stand-in game (server world,
// client, a local operator player on a stone floor) and ticks it. boot() is idempotent; reset() gives a fresh game.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.*;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.loader.api.*;
import net.minecraft.*;

public final class Launcher {
    public static final FabricLoader LOADER = new FabricLoader() {
        public Path getConfigDir() {
            // Taken from the kombatai.configDir property, default run/config, while Fabric Loader
            // uses the config folder of the game directory.
            Path dir = Path.of(System.getProperty("kombatai.configDir", "run/config"));
            dir.toFile().mkdirs();
            return dir;
        }

        public Optional<ModContainer> getModContainer(String id) {
            // Any id but the mod's own gives empty, even ones such as minecraft that Fabric Loader
            // reports as loaded.
            return id.equals(MixinAgent.MOD.get("id").getAsString()) ? Optional.of(new ModContainer() {}) : Optional.empty();
        }
    };
    public static final CommandDispatcher<class_2168> DISPATCHER = new CommandDispatcher<>();
    public static class_3218 world;
    public static class_310 client;
    public static class_746 player;
    public static List<String> hud = List.of(); // texts of the last HUD frame
    public static class_4588 lines = new class_4588(); // vertices drawn into the world in the last frame
    private static final WorldRenderContext WORLD_RENDER = new WorldRenderContext() {
        public class_4597 consumers() { return layer -> lines; }
        public class_4587 matrixStack() { return new class_4587(); }
        public class_4184 camera() { return client.field_1773.method_19418(); }
    };
    private static boolean booted;

    public static synchronized void boot() {
        if (booted) return;
        booted = true;
        reset();
        var entrypoints = MixinAgent.MOD.getAsJsonObject("entrypoints");
        for (JsonElement main : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(main)).onInitialize();
        // Commands register once, between the main and client entry points; in the game this event
        // fires whenever a server builds its command tree.
        CommandRegistrationCallback.EVENT.invoker().register(DISPATCHER, new class_7157() {}, class_2170.class_5364.field_25419);
        for (JsonElement c : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(c)).onInitializeClient();
    }

    private static Object create(JsonElement className) {
        try {
            return Class.forName(className.getAsString()).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void reset() {
        world = new class_3218();
        client = new class_310();
        client.field_1687 = new class_638(world);
        client.field_1724 = player = new class_746(client, world);
        for (int x = -16; x <= 16; x++)
            for (int z = -16; z <= 16; z++) world.method_8652(new class_2338(x, 63, z), class_2246.field_10340.method_9564(), 3);
        player.method_5814(0.5, 64, 0.5);
        world.method_8649(player);
        KeyBindingHelper.KEYS.forEach(k -> { k.method_23481(false); while (k.method_1436()); });
    }

    // Client tick (input, client tick events), server world tick (entities with the player, END_WORLD_TICK), then a frame:
    // world render event, HUD, open screen.
    public static void tick() {
        client.method_1574();
        world.method_18765(() -> true);
        lines = new class_4588();
        WorldRenderEvents.LAST.invoker().onLast(WORLD_RENDER);
        class_332 frame = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(frame, new class_9779() {});
        hud = frame.texts;
        if (client.field_1755 != null) client.field_1755.method_25394(new class_332(), 0, 0, 1f);
    }

    // The line runs as the player's command at that permission level; a syntax error becomes an error message.
    public static class_2168 run(String line, int level) {
        class_2168 source = new class_2168(world, player.method_19538(), player, level);
        try {
            DISPATCHER.execute(line, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
        }
        return source;
    }

    public static void key(String translationKey) {
        class_304 key = class_304.field_1657.get(translationKey);
        if (key == null) throw new IllegalArgumentException("No key binding " + translationKey);
        key.method_23481(true);
        tick();
        key.method_23481(false);
    }

    public static void click(String label) {
        for (class_364 c : screen().method_25396())
            if (c instanceof class_4185 b && b.method_25369().getString().startsWith(label)) {
                b.method_25306();
                return;
            }
        throw new IllegalArgumentException("No button " + label);
    }

    public static void type(String text) {
        class_437 s = screen();
        if (!(s.method_25399() instanceof class_342))
            s.method_25395(s.method_25396().stream().filter(c -> c instanceof class_342).findFirst().orElseThrow());
        ((class_342) s.method_25399()).method_1867(text);
    }

    private static class_437 screen() { return Optional.ofNullable(client.field_1755).orElseThrow(() -> new IllegalStateException("No screen is open")); }
}
