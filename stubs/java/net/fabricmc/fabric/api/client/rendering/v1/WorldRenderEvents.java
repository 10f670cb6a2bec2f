// Stand-in for Fabric API's WorldRenderEvents: only LAST.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;

public final class WorldRenderEvents {
    public static final Event<Last> LAST = new Event<>(ls -> c -> ls.forEach(l -> l.onLast(c)));

    public interface Last {
        void onLast(WorldRenderContext context);
    }
}
