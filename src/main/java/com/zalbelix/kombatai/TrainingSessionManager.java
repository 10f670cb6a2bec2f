package com.zalbelix.kombatai;
// PLACEHOLDER (lead): replaced by the owning helper.
import com.mojang.brigadier.context.CommandContext;
import net.minecraft.class_2168;
import net.minecraft.class_3218;
public final class TrainingSessionManager {
    public static int startCommand(CommandContext<class_2168> ctx, String gear, int teamSize) { return 0; }
    public static int stopCommand(CommandContext<class_2168> ctx) { return 0; }
    public static int stopAllCommand(CommandContext<class_2168> ctx) { return 0; }
    public static int imprintCommand(CommandContext<class_2168> ctx, String gear) { return 0; }
    public static int setDifficultyCommand(CommandContext<class_2168> ctx, ModelDifficulty difficulty) { return 0; }
    public static void tick(class_3218 world) {}
}
