// Stand-in for Fabric API's ResourceManagerHelper: built-in packs under resourcepacks/<path>.
package net.fabricmc.fabric.api.resource;

import net.fabricmc.loader.api.ModContainer;
import net.minecraft.*;

public interface ResourceManagerHelper {
    static boolean registerBuiltinResourcePack(class_2960 id, ModContainer container, class_2561 displayName, ResourcePackActivationType activationType) {
        class_3283.BUILTIN.put(id.toString(), id.method_12832());
        return true;
    }
}
