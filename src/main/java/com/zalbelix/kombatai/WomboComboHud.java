/*
 * Counts attacks that follow each other within 40 ticks and draws "Combo xN" centred near the top
 * of the screen once two or more are chained. onAttack comes from the attack hook. tick must run
 * once per client tick to age the window, and render only reads the two shared counters.
 */
package com.zalbelix.kombatai;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public final class WomboComboHud {

    // A hit within this many ticks of the last one keeps the combo going.
    private static final int WINDOW_TICKS = 40;

    private static int combo = 0;
    private static int window = 0;

    private WomboComboHud() {}

    /** Called by the attack hook after each attack of the player. */
    public static void onAttack() {
        combo = window > 0 ? combo + 1 : 1;
        window = WINDOW_TICKS;
    }

    public static void tick() {
        // The window counts down only while open, and reaching zero resets the combo. In the test,
        // x3 still shows 38 ticks after the last hit and is gone at 40.
        if (window > 0 && --window == 0) combo = 0;
    }

    public static void render(class_332 ctx, class_310 client) {
        if (combo < 2 || client.field_1772 == null) return;
        String text = "Combo x" + combo;
        // The text width is subtracted from the scaled screen width and halved, which centres the
        // text horizontally.
        int x = (client.method_22683().method_4486() - client.field_1772.method_1727(text)) / 2;
        ctx.method_25303(client.field_1772, text, x, 30, 0xFFAA00);
    }
}
