// Stand-in for Fabric API's WorldRenderContext: what a LAST listener draws with.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.*;

public interface WorldRenderContext {
    class_4597 consumers();
    class_4587 matrixStack();
    class_4184 camera();
}
