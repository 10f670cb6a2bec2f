// Stand-in for Minecraft's net.minecraft.client.render.RenderTickCounter (class_9779): a marker passed to HUD callbacks.
package net.minecraft;

/**
 * No tick delta methods, unlike Minecraft's RenderTickCounter.
 */
public interface class_9779 {}
