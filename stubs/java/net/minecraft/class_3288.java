// Stand-in for Minecraft's net.minecraft.resource.ResourcePackProfile (class_3288): only the id.
package net.minecraft;

public class class_3288 {
    private final String id;

    public class_3288(String id) { this.id = id; }

    public String method_14463() { return id; }
}
