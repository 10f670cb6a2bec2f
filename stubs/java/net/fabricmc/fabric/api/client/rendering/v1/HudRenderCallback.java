// Stand-in for Fabric API's HudRenderCallback.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public interface HudRenderCallback {
    Event<HudRenderCallback> EVENT = new Event<>(ls -> (d, t) -> ls.forEach(l -> l.onHudRender(d, t)));

    void onHudRender(class_332 drawContext, class_9779 tickCounter);
}
