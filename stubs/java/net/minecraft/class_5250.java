// Stand-in for Minecraft's MutableText (class_5250): a literal or a translation key; formatting leaves getString() plain.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final String literal, key;
    class_5250(String literal, String key) { this.literal = literal; this.key = key; }
    public class_5250 method_27692(class_124 formatting) { return this; }
    @Override public String getString() { return literal != null ? literal : class_1074.method_4662(key); }
}
