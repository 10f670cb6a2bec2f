// Stand-in for Minecraft's net.minecraft.network.packet.c2s.play.UpdateSelectedSlotC2SPacket (class_2868).
package net.minecraft;

public class class_2868 implements class_2596 {
    private final int field_13052;

    public class_2868(int slot) { field_13052 = slot; }

    public int method_12442() { return field_13052; }
}
