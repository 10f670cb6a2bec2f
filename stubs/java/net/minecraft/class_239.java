// Stand-in for Minecraft's HitResult (class_239); Type (class_240): BLOCK, ENTITY.
package net.minecraft;

public abstract class class_239 {
    public abstract class_240 method_17783();
    /**
     * No MISS constant here, unlike Minecraft.
     */
    public enum class_240 { field_1332, field_1331 }
}
