package com.zalbelix.kombatai.mixin;
// PLACEHOLDER (lead): replaced by the owning helper.
public interface KeyBindingAccessor {
    boolean getPressed();
    void setPressed(boolean pressed);
}
