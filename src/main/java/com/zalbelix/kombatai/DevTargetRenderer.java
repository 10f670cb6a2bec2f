package com.zalbelix.kombatai;
// PLACEHOLDER (lead): replaced by the owning helper.
import net.minecraft.class_310;
public final class DevTargetRenderer {
    public static boolean highlightEnabled, aimAssistEnabled, bowIndicatorEnabled;
    public static void register() {}
    public static void tickAimAssist(class_310 client) {}
}
