/*
 * A generated getter and setter over one field, so callers can hold a key binding down or release
 * it without a real key event.
 */
package com.zalbelix.kombatai.mixin;

import net.minecraft.class_304;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

// Reads and holds a key binding's pressed state (KeyBinding.pressed).
@Mixin(value = class_304.class, remap = false)
public interface KeyBindingAccessor {
    @Accessor("field_1653")
    boolean getPressed();

    @Accessor("field_1653")
    void setPressed(boolean pressed);
}
