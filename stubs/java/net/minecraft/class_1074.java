// Stand-in for Minecraft's I18n (class_1074).
package net.minecraft;

import java.util.IllegalFormatException;

public final class class_1074 {
    public static String method_4662(String key, Object... args) {
        String value = class_2477.method_10517().method_48307(key);
        // Minecraft instead returns "Format error: " plus the text.
        try { return String.format(value, args); } catch (IllegalFormatException e) { return value; }
    }
}
