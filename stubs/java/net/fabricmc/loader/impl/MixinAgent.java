// Stand-in for Fabric Loader's mixin launch (Knot): a java agent that starts sponge-mixin with the mod's config and transforms loaded classes.
package net.fabricmc.loader.impl;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;

public final class MixinAgent {
    static final JsonObject MOD = JsonParser.parseReader(new InputStreamReader(
            MixinAgent.class.getClassLoader().getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject();

    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT); // one process holds client and server
        MOD.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        inst.addTransformer(new ClassFileTransformer() {
            // Only game and mod classes outside the mixin package reach sponge-mixin, while Knot
            // sends nearly every class its loader defines through it.
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // The mixin package itself is read by sponge-mixin as bytecode; accessor interfaces load unchanged.
                if (name == null || !(name.startsWith("net/minecraft/") || name.startsWith("com/zalbelix/"))
                        || name.startsWith("com/zalbelix/kombatai/mixin/")) return null;
                try {
                    return MixinService.transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable t) { // a required mixin failing crashes the game: so here
                    t.printStackTrace();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }
}
