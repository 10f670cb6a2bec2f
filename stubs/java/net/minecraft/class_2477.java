// Stand-in for Minecraft's Language (class_2477): en_us from each assets/kombatai/lang/en_us.json.
package net.minecraft;

import com.google.gson.JsonParser;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class class_2477 {
    private static class_2477 field_11486;
    private final Map<String, String> map = new HashMap<>();

    public static class_2477 method_10517() {
        if (field_11486 != null) return field_11486;
        field_11486 = new class_2477();
        try {
            for (var url : Collections.list(class_2477.class.getClassLoader().getResources("assets/kombatai/lang/en_us.json")))
                try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonParser.parseReader(r).getAsJsonObject().entrySet().forEach(e -> field_11486.map.put(e.getKey(), e.getValue().getAsString()));
                }
        } catch (IOException e) { throw new UncheckedIOException(e); }
        return field_11486;
    }

    public String method_48307(String key) { return map.getOrDefault(key, key); }
}
