// Stand-in for Minecraft's net.minecraft.client.render.entity.state.BipedEntityRenderState (class_10034).
package net.minecraft;

public class class_10034 extends class_10042 {}
