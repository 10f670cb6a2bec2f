/*
 * A client-only menu with three stacked buttons: two flip the X-ray and Fullbright switches in
 * DebugXrayClient through togglePack and toggleFullbright, and Done returns to the screen passed
 * in at construction. Each toggle label is rebuilt from DebugXrayClient's current state, so
 * reopening the screen always shows the real setting.
 */
package com.zalbelix.kombatai;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Right Shift menu: X-ray and Fullbright toggles whose labels show ON/OFF, and Done back to the
 * screen it was opened from.
 */
@Environment(EnvType.CLIENT)
public final class DebugXrayScreen extends class_437 {
    private static final int BUTTON_W = 150;

    private final class_437 parent;

    public DebugXrayScreen(class_437 parent) {
        super(class_2561.method_43470("KombatAI X-ray"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Buttons are centred horizontally, with the column starting 36 pixels above the vertical
        // middle; on a 320-wide screen x = (320 - 150) / 2 = 85.
        int x = (field_22789 - BUTTON_W) / 2;
        int y = field_22790 / 2 - 36;

        method_37063(class_4185.method_46430(xrayText(), btn -> {
            DebugXrayClient.togglePack(field_22787);
            // The label is rebuilt after the toggle so that it reads the state the toggle has just
            // set.
            btn.method_25355(xrayText());
        }).method_46434(x, y, BUTTON_W, 20).method_46431());

        method_37063(class_4185.method_46430(fullbrightText(), btn -> {
            DebugXrayClient.toggleFullbright(field_22787);
            btn.method_25355(fullbrightText());
        }).method_46434(x, y + 24, BUTTON_W, 20).method_46431());

        // Done sits at y + 56, leaving a 12-pixel gap after the second toggle (which ends at y +
        // 44), against the 4-pixel gap between the two toggles.
        method_37063(class_4185.method_46430(class_2561.method_43470("Done"), btn -> method_25419())
                .method_46434(x, y + 56, BUTTON_W, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        // The title is centred at 56 pixels above the middle, which is 20 pixels above the first
        // button.
        ctx.method_27534(field_22793, field_22785, field_22789 / 2, field_22790 / 2 - 56, 0xFFFFFF);
        super.method_25394(ctx, mouseX, mouseY, delta);
    }

    // Done and Esc both go back to the parent screen (null closes the menu).
    @Override
    public void method_25419() {
        field_22787.method_1507(parent);
    }

    private static class_2561 xrayText() {
        return class_2561.method_43470("X-ray: " + (DebugXrayClient.isXrayEnabled() ? "ON" : "OFF"));
    }
    private static class_2561 fullbrightText() {
        return class_2561.method_43470("Fullbright: " + (DebugXrayClient.isFullbrightEnabled() ? "ON" : "OFF"));
    }
}
