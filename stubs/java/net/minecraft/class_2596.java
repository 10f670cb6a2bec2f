// Stand-in for Minecraft's net.minecraft.network.packet.Packet (class_2596): a marker.
package net.minecraft;

public interface class_2596 {}
