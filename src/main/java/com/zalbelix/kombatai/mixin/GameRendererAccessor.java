/*
 * Exposes the game renderer's private field-of-view method so other code can compute the current
 * value for a camera and tick delta. Mixin generates the implementation.
 */
package com.zalbelix.kombatai.mixin;

import net.minecraft.class_4184;
import net.minecraft.class_757;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

// Calls the game renderer's field-of-view method (GameRenderer.getFov).
@Mixin(value = class_757.class, remap = false)
public interface GameRendererAccessor {
    @Invoker("method_3196")
    float invokeFov(class_4184 camera, float tickDelta, boolean changingFov);
}
