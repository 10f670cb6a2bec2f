/*
 * Runs at the end of the keyboard input tick, after the keys are read, so what it writes is what
 * the player moves with that tick. While the AI fighter runs, its stored input record overwrites
 * the player's and both movement values are recomputed from it. A pending auto-crit jump is then
 * added to whichever record is in place.
 */
package com.zalbelix.kombatai.mixin;

import com.zalbelix.kombatai.AutoCritController;
import com.zalbelix.kombatai.PlayerAIController;

import net.minecraft.class_10185;
import net.minecraft.class_743;
import net.minecraft.class_744;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// After the keys are read: the AI fighter's input replaces them, and an auto-crit jump is added.
@Mixin(value = class_743.class, remap = false)
public abstract class KeyboardInputMixin extends class_744 {
    @Shadow
    private static float method_40218(boolean positive, boolean negative) { return 0; }

    @Inject(method = "method_3129", at = @At("TAIL"))
    private void kombatai$afterTick(CallbackInfo ci) {
        if (PlayerAIController.isActive()) {
            // The AI never sneaks, so no slow-down applies.
            field_54155 = PlayerAIController.currentAIInput;
            // The shadowed helper turns an opposing pair of key flags into one movement value:
            // components one and two feed the first axis, and three and four feed the second.
            field_3905 = method_40218(field_54155.comp_3159(), field_54155.comp_3160());
            field_3907 = method_40218(field_54155.comp_3161(), field_54155.comp_3162());
        }
        if (AutoCritController.shouldJumpThisTick) {
            // The flag is cleared first so the jump lasts one tick only. The record is rebuilt
            // with its fifth component true and every other component copied unchanged.
            AutoCritController.shouldJumpThisTick = false;
            class_10185 in = field_54155;
            field_54155 = new class_10185(in.comp_3159(), in.comp_3160(), in.comp_3161(), in.comp_3162(), true, in.comp_3164(), in.comp_3165());
        }
    }
}
