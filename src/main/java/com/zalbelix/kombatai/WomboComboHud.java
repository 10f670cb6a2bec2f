package com.zalbelix.kombatai;
// PLACEHOLDER (lead): replaced by the owning helper.
import net.minecraft.class_310;
import net.minecraft.class_332;
public final class WomboComboHud {
    public static void tick() {}
    public static void render(class_332 ctx, class_310 client) {}
}
