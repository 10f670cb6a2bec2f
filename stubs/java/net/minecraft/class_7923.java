// Stand-in for Minecraft's Registries (class_7923): ITEM, ENTITY_TYPE, ATTRIBUTE.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>(class_7924.field_41197, "net.minecraft.class_1802");
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>(class_7924.field_41266, "net.minecraft.class_1299");
    public static final class_2378<class_1320> field_41190 = new class_2378<>(class_7924.field_41251, "net.minecraft.class_5134");
}
