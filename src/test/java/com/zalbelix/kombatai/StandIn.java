package com.zalbelix.kombatai;

import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_2168;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_746;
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

    static class_2168 run(String line, int permissionLevel) { return Launcher.run(line, permissionLevel); }

    /** Presses a registered key binding (e.g. "key.kombatai.fight_menu") once and runs one tick. */
    static void pressKey(String translationKey) { Launcher.key(translationKey); }

    /** Presses the open screen's button whose label starts with the text. */
    static void click(String label) { Launcher.click(label); }

    /** Types into the open screen's focused (else first) text field. */
    static void type(String text) { Launcher.type(text); }

    /** Texts the HUD drew in the last tick. */
    static java.util.List<String> hud() { return Launcher.hud; }
}
