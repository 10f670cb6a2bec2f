// Stand-in for Minecraft's net.minecraft.server.command.CommandManager (class_2170): the builder shortcuts and the registration environment.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.*;

public class class_2170 {
    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) { return LiteralArgumentBuilder.literal(literal); }
    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) { return RequiredArgumentBuilder.argument(name, type); }

    /**
     * Only ALL exists here; Minecraft also has DEDICATED and INTEGRATED.
     */
    public enum class_5364 { field_25419 } // RegistrationEnvironment.ALL
}
