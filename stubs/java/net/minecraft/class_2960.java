// Stand-in for Minecraft's Identifier (class_2960): lowercase ns:path; invalid gives null.
package net.minecraft;

public final class class_2960 {
    private final String namespace, path;

    private class_2960(String namespace, String path) { this.namespace = namespace; this.path = path; }

    public static class_2960 method_12829(String id) {
        int i = id.indexOf(':');
        String namespace = i < 1 ? "minecraft" : id.substring(0, i), path = id.substring(i + 1);
        return namespace.matches("[a-z0-9_.-]*") && path.matches("[a-z0-9_./-]*") ? new class_2960(namespace, path) : null;
    }
    /**
     * Invalid parts give null here, unlike Minecraft, which throws.
     */
    public static class_2960 method_60655(String namespace, String path) { return method_12829(namespace + ":" + path); }
    public static class_2960 method_60656(String path) { return method_60655("minecraft", path); }
    public String method_12832() { return path; }
    @Override public boolean equals(Object o) { return o instanceof class_2960 && o.toString().equals(toString()); }
    @Override public int hashCode() { return toString().hashCode(); }
    @Override public String toString() { return namespace + ":" + path; }
}
