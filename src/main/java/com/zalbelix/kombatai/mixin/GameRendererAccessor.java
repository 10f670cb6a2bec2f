package com.zalbelix.kombatai.mixin;
// PLACEHOLDER (lead): replaced by the owning helper.
import net.minecraft.class_4184;
public interface GameRendererAccessor {
    float invokeFov(class_4184 camera, float tickDelta, boolean changingFov);
}
