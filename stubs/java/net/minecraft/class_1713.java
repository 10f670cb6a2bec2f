// Stand-in for Minecraft's net.minecraft.screen.slot.SlotActionType (class_1713).
package net.minecraft;

/**
 * Two actions only; the real enum has several more.
 */
public enum class_1713 { field_7790, field_7791 }
