// Stand-in for Minecraft's DataComponentTypes (class_9334): ENCHANTMENTS, ATTRIBUTE_MODIFIERS, FOOD.
package net.minecraft;

/**
 * These types are plain objects, not registered as Minecraft's are.
 */
public final class class_9334 {
    public static final class_9331<class_9304> field_49633 = new class_9331<>();
    public static final class_9331<class_9285> field_49636 = new class_9331<>();
    public static final class_9331<class_4174> field_50075 = new class_9331<>();
}
