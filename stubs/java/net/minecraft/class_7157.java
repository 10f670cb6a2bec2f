// Stand-in for Minecraft's net.minecraft.command.CommandRegistryAccess (class_7157): passed to command registration, unused by KombatAI.
package net.minecraft;

public interface class_7157 {
}
