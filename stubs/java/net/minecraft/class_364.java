// Stand-in for Minecraft's net.minecraft.client.gui.Element (class_364): a marker for screen children.
package net.minecraft;

public interface class_364 {}
