// Stand-in for Minecraft's net.minecraft.resource.ResourcePackManager (class_3283): the mods' built-in packs found on the class path.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class class_3283 {
    // Built-in packs registered through Fabric's ResourceManagerHelper: profile id ("ns:path") -> folder under resourcepacks/.
    public static final Map<String, String> BUILTIN = new LinkedHashMap<>();
    private final Map<String, class_3288> profiles = new LinkedHashMap<>();
    private final Set<String> enabled = new LinkedHashSet<>();

    // A registered pack becomes a profile when its resourcepacks/<folder>/pack.mcmeta is on the class path.
    public void method_14445() {
        profiles.clear();
        BUILTIN.forEach((id, folder) -> {
            if (class_3283.class.getClassLoader().getResource("resourcepacks/" + folder + "/pack.mcmeta") != null) {
                profiles.put(id, new class_3288(id));
            }
        });
        enabled.retainAll(profiles.keySet());
    }

    public class_3288 method_14449(String id) { return profiles.get(id); }
    public boolean method_49427(String id) { return profiles.containsKey(id) && enabled.add(id); }
    public boolean method_49428(String id) { return enabled.remove(id); }
    public Collection<String> method_29210() { return enabled; }
}
