// Stand-in for Minecraft's ComponentMap (class_9323).
package net.minecraft;

import java.util.HashMap;

/**
 * Minecraft's ComponentMap is an interface; this stub is a final class.
 */
public final class class_9323 {
    final HashMap<class_9331<?>, Object> map = new HashMap<>();
    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) { return (T) map.get(type); }
}
