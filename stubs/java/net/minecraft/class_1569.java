// Stand-in for Minecraft's net.minecraft.entity.mob.Monster (class_1569).
package net.minecraft;

public interface class_1569 {}
