// Stand-in for Minecraft's net.minecraft.item.MaceItem (class_9362).
package net.minecraft;

/**
 * No mace attack behaviour, unlike Minecraft's MaceItem.
 */
public class class_9362 extends class_1792 {
    public class_9362(class_1792.class_1793 settings) { super(settings); }
}
