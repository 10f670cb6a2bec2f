/*
 * Drives the debug X-ray client through its two key bindings and its menu screen, checking the
 * option value, the button labels, the chat message and the HUD text after each toggle. Both flags
 * live in DebugXrayClient statics, so the after-each step turns off whichever is still on.
 */
package com.zalbelix.kombatai;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_4185;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The Right Shift menu (X-ray, Fullbright, Done) and the X key, with translated messages and the HUD label. */
class XrayTest extends StandIn {
    @AfterEach
    void off() {
        if (DebugXrayClient.isXrayEnabled()) DebugXrayClient.togglePack(client());
        if (DebugXrayClient.isFullbrightEnabled()) DebugXrayClient.toggleFullbright(client());
    }

    static double gamma() { return client().field_1690.method_42473().method_41753(); }

    static boolean shows(String label) {
        // True only when the open screen has a button whose label equals the text exactly, so it
        // tells ON from OFF.
        return client().field_1755.method_25396().stream().anyMatch(c -> c instanceof class_4185 b && b.method_25369().getString().equals(label));
    }

    @Test
    void menuTogglesFullbrightAndGoesBack() {
        // Starting at 0.3 rather than a default shows that turning fullbright off restores the
        // earlier value.
        client().field_1690.method_42473().method_41748(0.3);
        pressKey("key.debugxraytoggle.menu");
        assertInstanceOf(DebugXrayScreen.class, client().field_1755);
        assertTrue(shows("X-ray: OFF"));
        click("Fullbright");
        // While fullbright is on, the value is 16.0.
        assertEquals(16.0, gamma());
        assertTrue(shows("Fullbright: ON"));
        assertEquals("Fullbright enabled", lastMessage());
        click("Fullbright");
        assertEquals(0.3, gamma());
        assertTrue(shows("Fullbright: OFF"));
        assertEquals("Fullbright disabled", lastMessage());
        click("Done");
        assertNull(client().field_1755);
    }

    @Test
    void xTogglesThePackAndTheHudLabel() {
        pressKey("key.debugxraytoggle.toggle");
        assertTrue(DebugXrayClient.isXrayEnabled());
        assertEquals("X-ray enabled", lastMessage());
        // X-ray is switched through a resource pack: enabling it adds kombatai:red_outline_xray to
        // field_1887.
        assertTrue(client().field_1690.field_1887.contains("kombatai:red_outline_xray"));
        // The HUD list is filled during a tick, so one tick runs before it is read.
        tick(1);
        assertEquals(java.util.List.of("X-ray: ON  Fullbright: OFF"), hud());
        pressKey("key.debugxraytoggle.toggle");
        assertEquals("X-ray disabled", lastMessage());
        // The key press itself runs a tick, which is why the HUD is already empty with no further
        // tick.
        assertEquals(java.util.List.of(), hud());
    }
}
