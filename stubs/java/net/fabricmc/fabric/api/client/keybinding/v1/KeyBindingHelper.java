// Stand-in for Fabric API's KeyBindingHelper: keeps the mods' key bindings.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.*;
import net.minecraft.class_304;

public final class KeyBindingHelper {
    public static final List<class_304> KEYS = new ArrayList<>();

    public static class_304 registerKeyBinding(class_304 key) {
        // No duplicate check, unlike Fabric API.
        KEYS.add(key);
        return key;
    }
}
