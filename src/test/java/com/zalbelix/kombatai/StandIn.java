/*
 * Sets up every test: a static block points the mod's config at a scratch folder, a before-each
 * step boots and resets the Launcher, and static helpers wrap the Launcher's client, world and
 * player and its input calls. Tests chain them as open a screen, click, tick, then read chat, the
 * HUD, the inventory or the sent packets. The helpers read the Launcher's fields on every call, so
 * each call sees whatever the last reset put there.
 */
package com.zalbelix.kombatai;

import java.util.List;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeEach;

/**
 * Base class for tests in the stand-in host: the mod boots once per JVM (its registries are static), and every test
 * starts with a fresh server world, client and operator player standing on a stone floor at y 63 around 0,64,0.
 */
public abstract class StandIn {
    static {
        // Kits and memory go to a scratch config directory, not run/config.
        System.setProperty("kombatai.configDir", "target/test-config");
    }

    @BeforeEach
    void freshGame() {
        // Class initialisation comes before any test method, so the config property above is
        // already set when boot runs.
        Launcher.boot();
        Launcher.reset();
    }

    static class_310 client() { return Launcher.client; }
    static class_3218 world() { return Launcher.world; }
    static class_746 player() { return Launcher.player; }

    /** Game ticks: client tick, server world tick, then HUD and screen render. */
    static void tick(int n) {
        for (int i = 0; i < n; i++) Launcher.tick();
    }

    /** Runs a typed command as the player (an operator); read the result's feedback and errors lists. */
    static class_2168 run(String line) { return Launcher.run(line, 4); }

    /**
     * Lets a test run a command below operator level; the one-argument run uses level 4.
     */
    static class_2168 run(String line, int permissionLevel) { return Launcher.run(line, permissionLevel); }

    /** Presses a registered key binding (e.g. "key.kombatai.fight_menu") once and runs one tick. */
    static void pressKey(String translationKey) { Launcher.key(translationKey); }

    /** Presses the open screen's button whose label starts with the text. */
    static void click(String label) { Launcher.click(label); }

    /** Types into the open screen's focused (else first) text field. */
    static void type(String text) { Launcher.type(text); }

    /** Texts the HUD drew in the last tick. */
    static List<String> hud() { return Launcher.hud; }

    /** Opens the K screen, clicks the labelled buttons and closes it. */
    static void kScreen(String... labels) {
        pressKey("key.kombatai.fight_menu");
        for (String l : labels) click(l);
        click("Close");
    }

    /** Spawns another player in the server world. */
    static class_3222 other(String name, double x, double y, double z) {
        // Placed before method_8649 adds it, so the new player enters the world at the given
        // point.
        class_3222 p = new class_3222(world(), name);
        p.method_5814(x, y, z);
        world().method_8649(p);
        return p;
    }

    static void give(int slot, class_1792 item, int count) { give(slot, new class_1799(item, count)); }

    static void give(int slot, class_1799 stack) { player().method_31548().method_5447(slot, stack); }

    static class_1799 enchanted(class_1792 item, String enchantment, int level) {
        class_1799 s = new class_1799(item);
        // Starts from field_49385 and adds one enchantment found by its id in the static registry;
        // orElseThrow makes an unknown name fail the test at once rather than give a plain item.
        var e = new class_9304.class_9305(class_9304.field_49385);
        e.method_57547(class_5455.INSTANCE.method_46762(class_7924.field_41265).method_46746(
                class_5321.method_29179(class_7924.field_41265, class_2960.method_60656(enchantment))).orElseThrow(), level);
        s.method_57379(class_9334.field_49633, e.method_57549());
        return s;
    }

    static int selected() { return player().method_31548().method_67532(); }

    /** Hotbar slots the client sent to the server, in order. */
    static List<Integer> slotsSent() {
        // Casts every recorded packet to class_2868, so it holds only while the client sent
        // nothing else; any other packet type throws ClassCastException.
        return client().method_1562().sent.stream().map(p -> ((class_2868) p).method_12442()).toList();
    }

    /**
     * Reads the newest chat message; with no messages the index is -1 and the call fails.
     */
    static String lastMessage() { return player().messages.get(player().messages.size() - 1).getString(); }
}
