// Stand-in for Minecraft's ComponentType (class_9331).
package net.minecraft;

/**
 * Empty body with no codec, unlike Minecraft's ComponentType.
 */
public final class class_9331<T> {}
