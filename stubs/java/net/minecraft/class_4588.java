// Stand-in for Minecraft's net.minecraft.client.render.VertexConsumer (class_4588): records the vertices it is given.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4588 {
    public final List<class_243> vertices = new ArrayList<>();

    public class_4588 method_22912(float x, float y, float z) {
        vertices.add(new class_243(x, y, z));
        return this;
    }

    /**
     * The color is ignored here; only the positions are recorded.
     */
    public class_4588 method_39415(int argb) { return this; }
    public class_4588 method_22914(float x, float y, float z) { return this; }
}
