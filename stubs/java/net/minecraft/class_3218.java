// Stand-in for Minecraft's net.minecraft.server.world.ServerWorld (class_3218): the host makes it with new class_3218().
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

public class class_3218 extends class_1937 {
    public class_3218() { super(new ArrayList<>(), new HashMap<>(), false); }

    public class_1297 method_66347(UUID id) {
        for (class_1297 e : entities) if (e.method_5667().equals(id)) return e;
        return null;
    }

    public Iterable<class_1297> method_27909() { return entities; }

    /**
     * The keepTicking supplier is ignored. Each call ticks every live entity once, drops removed
     * ones, then fires END_WORLD_TICK.
     */
    public void method_18765(BooleanSupplier keepTicking) {
        for (class_1297 e : new ArrayList<>(entities)) if (!e.method_31481()) e.method_5773();
        entities.removeIf(class_1297::method_31481);
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
    }
}
