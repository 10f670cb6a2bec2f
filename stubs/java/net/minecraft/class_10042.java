// Stand-in for Minecraft's net.minecraft.client.render.entity.state.LivingEntityRenderState (class_10042).
package net.minecraft;

public class class_10042 extends class_10017 {}
