/*
 * Runs after the bobber handles a changed tracked data value. When the changed key is the shadowed
 * static one, the shadowed boolean is set, and the bobber belongs to the client's own player, it
 * raises AutoFishController.biteDetected for that controller to pick up.
 */
package com.zalbelix.kombatai.mixin;

import com.zalbelix.kombatai.AutoFishController;

import net.minecraft.class_1536;
import net.minecraft.class_1657;
import net.minecraft.class_2940;
import net.minecraft.class_310;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Tells auto-fish when the local player's bobber learns that a fish is caught.
@Mixin(value = class_1536.class, remap = false)
public abstract class FishingBobberEntityMixin {
    @Shadow @Final private static class_2940<Boolean> field_23234;
    @Shadow private boolean field_23232;

    @Shadow public abstract class_1657 method_6947();

    @Inject(method = "method_5674", at = @At("TAIL"))
    private void kombatai$onTrackedDataSet(class_2940<?> data, CallbackInfo ci) {
        // The owner comparison keeps bobbers of other players in the same world from setting the
        // flag.
        if (field_23234.equals(data) && field_23232 && method_6947() == class_310.method_1551().field_1724) {
            AutoFishController.biteDetected = true;
        }
    }
}
