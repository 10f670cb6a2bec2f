// Stand-in for Fabric API's ResourceManagerHelper: built-in packs under resourcepacks/<path>.
package net.fabricmc.fabric.api.resource;

import java.net.URI;
import java.net.URL;
import java.nio.file.*;
import java.util.Map;
import java.util.stream.Stream;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.*;

public interface ResourceManagerHelper {
    // Registers the pack only when its assets/ holds a namespace folder with a file in it.
    static boolean registerBuiltinResourcePack(class_2960 id, ModContainer container, class_2561 displayName, ResourcePackActivationType activationType) {
        // Searches the class path, not the given container as Fabric API does; the display name
        // and activation type are ignored.
        URL url = ResourceManagerHelper.class.getClassLoader().getResource("resourcepacks/" + id.method_12832() + "/assets");
        if (url == null) return false;
        try {
            URI uri = url.toURI();
            if (uri.getScheme().equals("jar")) {
                try { FileSystems.newFileSystem(uri, Map.of()); } catch (FileSystemAlreadyExistsException ignored) {}
            }
            Path assets = Path.of(uri);
            try (Stream<Path> files = Files.walk(assets)) {
                if (files.noneMatch(p -> Files.isRegularFile(p) && assets.relativize(p).getNameCount() > 1)) return false;
            }
        } catch (Exception e) {
            return false;
        }
        class_3283.BUILTIN.put(id.toString(), id.method_12832());
        return true;
    }
}
