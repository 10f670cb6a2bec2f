// Stand-in for Fabric Loader's ModContainer: KombatAI only passes it on.
package net.fabricmc.loader.api;

public interface ModContainer {
}
