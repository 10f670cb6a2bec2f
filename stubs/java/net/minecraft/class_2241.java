// Stand-in for Minecraft's AbstractRailBlock (class_2241): used as is for the four rails.
package net.minecraft;

public class class_2241 extends class_2248 {}
