// Stand-in for Minecraft's net.minecraft.server.command.ServerCommandSource (class_2168): who runs a command, where, with which
// permission level; feedback and errors are kept in lists (getString() text) that the host prints.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import java.util.function.Supplier;

public class class_2168 {
    private final class_3218 world;
    private final class_243 pos;
    private final class_1297 entity;
    private final int level;
    public final List<String> feedback = new ArrayList<>(), errors = new ArrayList<>();

    public class_2168(class_3218 world, class_243 pos, class_1297 entity, int level) {
        this.world = world;
        this.pos = pos;
        this.entity = entity;
        this.level = level;
    }

    public boolean method_9259(int level) { return this.level >= level; }
    public class_3218 method_9225() { return world; }
    public class_243 method_9222() { return pos; }
    public class_1297 method_9228() { return entity; }
    public class_3222 method_44023() { return entity instanceof class_3222 p ? p : null; }
    public String method_9214() { return entity != null ? entity.method_5477().getString() : "Server"; }
    public class_5455 method_30497() { return class_5455.INSTANCE; }
    /**
     * broadcastToOps is ignored here, while Minecraft also relays the message to operators when it
     * is true.
     */
    public void method_9226(Supplier<class_2561> message, boolean broadcastToOps) { class_2561 t = message.get(); feedback.add(t.getString()); tell(t); }
    public void method_9213(class_2561 message) { errors.add(message.getString()); tell(message); }
    // A player's own source also reaches its chat, as in the game.
    private void tell(class_2561 t) { if (entity instanceof class_1657 p) p.method_7353(t, false); }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (entity instanceof class_3222 p) return p;
        throw new CommandSyntaxException("A player is required to run this command here");
    }
}
