// Stand-in for Fabric Loader's FabricLoader: the config directory and the loaded mods.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.Optional;
import net.fabricmc.loader.impl.Launcher;

public interface FabricLoader {
    static FabricLoader getInstance() { return Launcher.LOADER; }

    Path getConfigDir();
    Optional<ModContainer> getModContainer(String id);
}
