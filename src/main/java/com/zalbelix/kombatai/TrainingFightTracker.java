package com.zalbelix.kombatai;
// PLACEHOLDER (lead): replaced by the owning helper.
import net.minecraft.class_3218;
public final class TrainingFightTracker {
    public static void tick(class_3218 world) {}
}
