// Stand-in for Minecraft's net.minecraft.client.model.ModelPart (class_630): an empty part.
package net.minecraft;

public final class class_630 {}
