// Stand-in for Minecraft's net.minecraft.client.render.entity.state.EntityRenderState (class_10017): no fields are read.
package net.minecraft;

public class class_10017 {}
