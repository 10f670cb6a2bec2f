// Stand-in for Minecraft's net.minecraft.client.util.math.MatrixStack (class_4587): no transforms are kept.
package net.minecraft;

public class class_4587 {}
