// Stand-in for Minecraft's net.minecraft.client.util.InputUtil (class_3675): only the key type enum.
package net.minecraft;

public final class class_3675 {
    public enum class_307 { field_1668, field_1672 }
}
