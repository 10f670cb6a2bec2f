// Stand-in for Minecraft's net.minecraft.entity.SpawnReason (class_3730).
package net.minecraft;

public enum class_3730 { field_16465 }
