// Stand-in for Minecraft's Blocks (class_2246): AIR, STONE, DIRT, WATER, LAVA, TNT, RAIL, POWERED/DETECTOR/ACTIVATOR_RAIL.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248(), field_10340 = new class_2248(), field_10566 = new class_2248(),
            field_10382 = new class_2248(), field_10164 = new class_2248(), field_10375 = new class_2248(), field_10167 = new class_2241(),
            field_10425 = new class_2241(), field_10025 = new class_2241(), field_10546 = new class_2241();
}
