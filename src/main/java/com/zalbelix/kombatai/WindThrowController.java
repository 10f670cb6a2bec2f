package com.zalbelix.kombatai;
// PLACEHOLDER (lead): replaced by the owning helper.
import net.minecraft.class_310;
public final class WindThrowController {
    public static boolean active = false;
    public static void tick(class_310 client) {}
}
