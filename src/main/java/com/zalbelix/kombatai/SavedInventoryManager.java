/*
 * Loads named kits from JSON files in a config subdirectory and turns each kit into a
 * SavedInventory holding slot-indexed stacks, a gear list and a food list. get and listNames both
 * go through reloadIfNeeded. That method migrates the old single JSON file when the directory is
 * missing, writes two template kits if they are absent, and re-reads every *.json file only when a
 * combined modification stamp changes. A file may hold one inventory or a map of them.
 * parseInventory fills slots through appendSection, appendSingleSlot and appendParsedStack, which
 * accept arrays, comma or space separated strings, or stack objects. The static state is read and
 * replaced only inside the two synchronized entry points.
 */
package com.zalbelix.kombatai;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Writer;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_4174;
import net.minecraft.class_5321;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

public final class SavedInventoryManager {
    /**
     * Pretty printing is used both for entries copied out of the old file and for the generated
     * templates, so both stay readable to edit by hand.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path DIRECTORY = FabricLoader.getInstance().getConfigDir().resolve("kombatai_saved_inventories");
    /**
     * The old single-file store sits next to the directory under the same base name; the migration
     * reads it but does not remove it.
     */
    private static final Path LEGACY_FILE = FabricLoader.getInstance().getConfigDir().resolve("kombatai_saved_inventories.json");

    /**
     * slots maps indices 0 to 40 to copies of the stacks. gear holds each non-consumable stack
     * itself. food holds one item per unit of each consumable stack, so a stack of eight golden
     * apples adds eight entries.
     */
    public record SavedInventory(
            String name,
            Map<Integer, class_1799> slots,
            List<class_1799> gear,
            List<class_1792> food
    ) {
    }

    /**
     * Long.MIN_VALUE acts as a "never loaded" stamp, so the first call always loads, and resetting
     * to it forces a full reload.
     */
    private static long lastModified = Long.MIN_VALUE;
    /**
     * Replaced as a whole map on each reload, never edited in place. Keys are lowercased names.
     */
    private static Map<String, SavedInventory> inventories = Map.of();

    private SavedInventoryManager() {
    }

    /**
     * Lookup ignores case because keys and the requested name both pass through normalizeKey.
     * Returns null when no kit has that name.
     */
    public static synchronized SavedInventory get(String name, class_7225.class_7874 registries) {
        reloadIfNeeded(registries);
        return inventories.get(normalizeKey(name));
    }

    /**
     * Returns a copy, so callers cannot change the cache. The order is the HashMap's iteration
     * order, not alphabetical.
     */
    public static synchronized Set<String> listNames(class_7225.class_7874 registries) {
        reloadIfNeeded(registries);
        return new LinkedHashSet<>(inventories.keySet());
    }

    private static void reloadIfNeeded(class_7225.class_7874 registries) {
        try {
            if (!Files.isDirectory(DIRECTORY)) {
                // Clearing the cache and stamp here makes the code below reload from scratch once
                // the directory exists again.
                inventories = Map.of();
                lastModified = Long.MIN_VALUE;
                // Migration must run before the directory is created, because it only acts while
                // the directory does not exist yet. An unreadable legacy file is left as it is.
                try {
                    migrateLegacyFileIfPresent();
                } catch (Exception ignored) {
                }
                if (!Files.isDirectory(DIRECTORY)) {
                    Files.createDirectories(DIRECTORY);
                }
            }
            // Runs on every call, so deleted templates come back. It runs before the stamp is
            // taken, so newly written templates are counted in it.
            ensureDefaultKitFiles();

            long modified = directoryModifiedStamp();
            if (modified == lastModified) {
                return;
            }

            // The stamp is stored only after a successful load, so an exception from loadDirectory
            // leaves the old stamp and the next call tries again.
            inventories = loadDirectory(registries);
            lastModified = modified;
        } catch (Exception ignored) {
            inventories = Map.of();
        }
    }

    // Combines the directory and kit file modification times into a single change stamp.
    private static long directoryModifiedStamp() throws IOException {
        // The directory's own time changes when files are added or removed. Each file's time is
        // then folded in with a factor of 31, and overflow simply wraps. Example: directory 1000
        // and files 5 and 7 give (1000*31+5)*31+7 = 961162.
        long modified = Files.getLastModifiedTime(DIRECTORY).toMillis();
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(DIRECTORY, "*.json")) {
            for (Path path : stream) {
                modified = modified * 31L + Files.getLastModifiedTime(path).toMillis();
            }
        }
        return modified;
    }

    private static Map<String, SavedInventory> loadDirectory(class_7225.class_7874 registries) throws IOException {
        Map<String, SavedInventory> loaded = new HashMap<>();
        // Files are read in directory-stream order. putAll lets a later file replace an earlier
        // kit with the same lowercased name.
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(DIRECTORY, "*.json")) {
            for (Path path : stream) {
                try {
                    String raw = Files.readString(path).trim();
                    // A blank file is skipped rather than passed to the JSON parser.
                    if (raw.isEmpty()) {
                        continue;
                    }
                    loaded.putAll(parseFile(path, raw, registries));
                } catch (Exception ignored) {
                    // Skip malformed individual kit files.
                }
            }
        }
        return loaded;
    }

    /**
     * Handles map-shaped content. Kits may sit under "savedInventories", else under "baseSets",
     * else directly at the root. Entries that are not objects, or that yield no stacks, are
     * dropped.
     */
    private static Map<String, SavedInventory> parse(String raw, class_7225.class_7874 registries) {
        JsonElement root = JsonParser.parseString(raw);
        if (!root.isJsonObject()) {
            return Map.of();
        }

        JsonObject obj = root.getAsJsonObject();
        JsonObject source = obj.has("savedInventories") && obj.get("savedInventories").isJsonObject()
                ? obj.getAsJsonObject("savedInventories")
                : obj.has("baseSets") && obj.get("baseSets").isJsonObject()
                ? obj.getAsJsonObject("baseSets")
                : obj;

        Map<String, SavedInventory> parsed = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : source.entrySet()) {
            SavedInventory inventory = parseInventory(entry.getKey(), entry.getValue(), registries);
            if (inventory != null) {
                parsed.put(normalizeKey(entry.getKey()), inventory);
            }
        }
        return parsed;
    }

    /**
     * Tries three shapes in order. First, a single inventory, when the root has any section key;
     * its name comes from a primitive "name" field, else from the file name. Second, a map of
     * inventories. Third, the whole root read as one inventory named after the file.
     */
    private static Map<String, SavedInventory> parseFile(Path path, String raw, class_7225.class_7874 registries) {
        JsonElement root = JsonParser.parseString(raw);
        if (!root.isJsonObject()) {
            return Map.of();
        }

        JsonObject obj = root.getAsJsonObject();
        if (looksLikeDirectInventory(obj)) {
            String inventoryName = obj.has("name") && obj.get("name").isJsonPrimitive()
                    ? obj.get("name").getAsString()
                    : stripJsonExtension(path.getFileName().toString());
            SavedInventory inventory = parseInventory(inventoryName, obj, registries);
            if (inventory == null) {
                return Map.of();
            }
            // The key comes from the inventory name, not the file name, so soldier_kit.json is
            // keyed by its "name" field.
            return Map.of(normalizeKey(inventory.name()), inventory);
        }

        Map<String, SavedInventory> parsed = parse(raw, registries);
        if (!parsed.isEmpty()) {
            return parsed;
        }

        SavedInventory inventory = parseInventory(stripJsonExtension(path.getFileName().toString()), root, registries);
        if (inventory == null) {
            return Map.of();
        }
        return Map.of(normalizeKey(inventory.name()), inventory);
    }

    /**
     * Checks the same top-level keys that parseInventory reads, so a file that matches here has at
     * least one section to parse.
     */
    private static boolean looksLikeDirectInventory(JsonObject obj) {
        return obj.has("hotbar")
                || obj.has("main")
                || obj.has("inv")
                || obj.has("inventory")
                || obj.has("items")
                || obj.has("offhand")
                || obj.has("armor");
    }

    /**
     * Acts only when the old file exists and the directory does not. It copies each object entry
     * verbatim to <key>.json, using the entry key unchanged as the file name, and skips entries
     * that are not objects.
     */
    private static void migrateLegacyFileIfPresent() throws IOException {
        if (!Files.exists(LEGACY_FILE) || Files.isDirectory(DIRECTORY)) {
            return;
        }

        String raw = Files.readString(LEGACY_FILE).trim();
        if (raw.isEmpty()) {
            return;
        }

        JsonElement root = JsonParser.parseString(raw);
        if (!root.isJsonObject()) {
            return;
        }

        JsonObject obj = root.getAsJsonObject();
        JsonObject source = obj.has("savedInventories") && obj.get("savedInventories").isJsonObject()
                ? obj.getAsJsonObject("savedInventories")
                : obj.has("baseSets") && obj.get("baseSets").isJsonObject()
                ? obj.getAsJsonObject("baseSets")
                : obj;

        // The directory is created before writing, so the existence check above stops the
        // migration from running again on later calls.
        Files.createDirectories(DIRECTORY);
        for (Map.Entry<String, JsonElement> entry : source.entrySet()) {
            if (entry.getValue() == null || !entry.getValue().isJsonObject()) {
                continue;
            }
            Path output = DIRECTORY.resolve(entry.getKey() + ".json");
            try (Writer writer = Files.newBufferedWriter(output)) {
                GSON.toJson(entry.getValue(), writer);
            }
        }
    }

    /**
     * Slot layout: hotbar 0-8; main, inv and inventory all 9-35; items from the first free slot;
     * offhand 40; armor 36-39 as head, chest, legs, feet. Sections that share indices overwrite
     * each other in slots, but every parsed stack still goes into gear or food. Returns null when
     * nothing parsed.
     */
    private static SavedInventory parseInventory(String name, JsonElement value, class_7225.class_7874 registries) {
        if (value == null || !value.isJsonObject()) {
            return null;
        }

        JsonObject obj = value.getAsJsonObject();
        Map<Integer, class_1799> slots = new HashMap<>();
        List<class_1799> gear = new ArrayList<>();
        List<class_1792> food = new ArrayList<>();

        appendSection(slots, gear, food, 0, 9, obj.get("hotbar"), registries);
        appendSection(slots, gear, food, 9, 27, obj.get("main"), registries);
        appendSection(slots, gear, food, 9, 27, obj.get("inv"), registries);
        appendSection(slots, gear, food, 9, 27, obj.get("inventory"), registries);
        // The start is computed once. If hotbar fills 0, 1 and 3, items start at 2 and the second
        // item replaces slot 3. If 0-35 are all taken, items start at 36, and the maxLength of 36
        // lets them run to index 71, where only gear and food receive them.
        appendSection(slots, gear, food, firstFreeSlot(slots, 0, 35), 36, obj.get("items"), registries);

        appendSingleSlot(slots, gear, food, 40, obj.get("offhand"), registries);

        JsonElement armor = obj.get("armor");
        if (armor != null && armor.isJsonObject()) {
            JsonObject armorObj = armor.getAsJsonObject();
            appendSingleSlot(slots, gear, food, 36, armorObj.get("head"), registries);
            appendSingleSlot(slots, gear, food, 37, armorObj.get("chest"), registries);
            appendSingleSlot(slots, gear, food, 38, armorObj.get("legs"), registries);
            appendSingleSlot(slots, gear, food, 39, armorObj.get("feet"), registries);
        } else {
            // If armor is not an object, it is read as an array or string and laid out from 36 in
            // head, chest, legs, feet order.
            appendSection(slots, gear, food, 36, 4, armor, registries);
        }

        if (slots.isEmpty() && gear.isEmpty() && food.isEmpty()) {
            return null;
        }

        // slots is copied into a fresh map before it is stored in the record.
        return new SavedInventory(name, new HashMap<>(slots), gear, food);
    }

    /**
     * An array keeps positions: a null element leaves a gap, and only the first maxLength elements
     * are used. A string is split into tokens placed in consecutive slots. Any other value becomes
     * a single stack at startSlot.
     */
    private static void appendSection(Map<Integer, class_1799> slots,
                                      List<class_1799> gear,
                                      List<class_1792> food,
                                      int startSlot,
                                      int maxLength,
                                      JsonElement section,
                                      class_7225.class_7874 registries) {
        if (section == null || section.isJsonNull()) {
            return;
        }
        if (section.isJsonArray()) {
            JsonArray array = section.getAsJsonArray();
            for (int i = 0; i < array.size() && i < maxLength; i++) {
                JsonElement element = array.get(i);
                if (element == null || element.isJsonNull()) {
                    continue;
                }
                appendSingleSlot(slots, gear, food, startSlot + i, element, registries);
            }
            return;
        }

        if (section.isJsonPrimitive() && section.getAsJsonPrimitive().isString()) {
            int slot = startSlot;
            for (String token : splitStringItems(section.getAsString())) {
                if (slot >= startSlot + maxLength) {
                    break;
                }
                // slot advances even when a token fails to parse, so a bad token still uses up a
                // position.
                appendParsedStack(slots, gear, food, slot++, parseStringStack(token, registries));
            }
            return;
        }

        appendSingleSlot(slots, gear, food, startSlot, section, registries);
    }

    private static void appendSingleSlot(Map<Integer, class_1799> slots,
                                         List<class_1799> gear,
                                         List<class_1792> food,
                                         int slot,
                                         JsonElement element,
                                         class_7225.class_7874 registries) {
        if (element == null || element.isJsonNull()) {
            return;
        }
        appendParsedStack(slots, gear, food, slot, parseStack(element, registries));
    }

    /**
     * Only indices 0-40 are stored in slots, but gear and food receive the stack whatever its
     * index. The slot gets a copy made by method_7972, while gear keeps the parsed stack itself.
     */
    private static void appendParsedStack(Map<Integer, class_1799> slots,
                                          List<class_1799> gear,
                                          List<class_1792> food,
                                          int slot,
                                          class_1799 stack) {
        if (stack == null || stack.method_7960()) {
            return;
        }
        if (slot >= 0 && slot <= 40) {
            slots.put(slot, stack.method_7972());
        }
        if (isConsumable(stack)) {
            // One food entry is added per unit of the stack count, so a stack of 5 adds 5 entries.
            for (int i = 0; i < stack.method_7947(); i++) {
                food.add(stack.method_7909());
            }
        } else {
            gear.add(stack);
        }
    }

    /**
     * Splits on runs of commas and whitespace. A leading separator yields an empty first token,
     * which is dropped, so " apple, bread*3" gives [apple, bread*3].
     */
    private static List<String> splitStringItems(String raw) {
        List<String> items = new ArrayList<>();
        for (String token : raw.split("[,\\s]+")) {
            String trimmed = token.trim();
            if (!trimmed.isEmpty()) {
                items.add(trimmed);
            }
        }
        return items;
    }

    private static int firstFreeSlot(Map<Integer, class_1799> slots, int start, int endInclusive) {
        for (int slot = start; slot <= endInclusive; slot++) {
            if (!slots.containsKey(slot)) {
                return slot;
            }
        }
        // Returns one past the range when every slot is taken, which is 36 for the items section.
        return endInclusive + 1;
    }

    /**
     * Object form is {"id", "count", "enchants"}. An element that is null, not a string or object,
     * has no id, or names an unknown item yields field_8037, which appendParsedStack then ignores.
     */
    private static class_1799 parseStack(JsonElement element, class_7225.class_7874 registries) {
        if (element == null || element.isJsonNull()) {
            return class_1799.field_8037;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            return parseStringStack(element.getAsString(), registries);
        }

        if (!element.isJsonObject()) {
            return class_1799.field_8037;
        }

        JsonObject obj = element.getAsJsonObject();
        JsonElement idElement = obj.get("id");
        if (idElement == null || !idElement.isJsonPrimitive()) {
            return class_1799.field_8037;
        }

        class_2960 id = class_2960.method_12829(idElement.getAsString());
        if (id == null) {
            return class_1799.field_8037;
        }
        class_1792 item = class_7923.field_41178.method_63535(id);
        if (item == null || item == class_1802.field_8162) {
            return class_1799.field_8037;
        }

        int count = 1;
        JsonElement countElement = obj.get("count");
        if (countElement != null && countElement.isJsonPrimitive()) {
            try {
                // A count below 1 becomes 1 and a non-numeric count falls back to 1. There is no
                // upper limit here.
                count = Math.max(1, countElement.getAsInt());
            } catch (Exception ignored) {
                count = 1;
            }
        }

        class_1799 stack = new class_1799(item, count);
        JsonElement enchants = obj.get("enchants");
        if (enchants != null && enchants.isJsonArray()) {
            applyEnchantments(stack, enchants.getAsJsonArray(), registries);
        }
        return stack;
    }

    /**
     * String form is id[ench:lvl,...]*count. For "minecraft:golden_apple*8" the last '*' splits
     * off 8, leaving the id. A '*' as the first or last character is not treated as a count
     * separator, so the whole token is used as the id.
     */
    private static class_1799 parseStringStack(String raw, class_7225.class_7874 registries) {
        String token = raw.trim();
        if (token.isEmpty()) {
            return class_1799.field_8037;
        }

        int count = 1;
        int countSplit = token.lastIndexOf('*');
        if (countSplit > 0 && countSplit < token.length() - 1) {
            try {
                count = Math.max(1, Integer.parseInt(token.substring(countSplit + 1).trim()));
            } catch (NumberFormatException ignored) {
                count = 1;
            }
            token = token.substring(0, countSplit).trim();
        }

        int bracket = token.indexOf('[');
        String itemIdStr = bracket >= 0 ? token.substring(0, bracket).trim() : token;
        // The id is cut at '[' even when the token does not end with ']'. In that case the
        // enchantment text is ignored.
        String enchStr = (bracket >= 0 && token.endsWith("]")) ? token.substring(bracket + 1, token.length() - 1) : null;

        class_2960 id = class_2960.method_12829(itemIdStr);
        // The lowercase retry with the minecraft namespace happens only when the first parse
        // returns null and the name has no colon.
        if (id == null && !itemIdStr.contains(":")) {
            id = class_2960.method_12829("minecraft:" + itemIdStr.toLowerCase(Locale.ROOT));
        }
        if (id == null) {
            return class_1799.field_8037;
        }

        class_1792 item = class_7923.field_41178.method_63535(id);
        if (item == null || item == class_1802.field_8162) {
            return class_1799.field_8037;
        }

        class_1799 stack = new class_1799(item, count);
        if (enchStr != null && !enchStr.isBlank()) {
            applyEnchantments(stack, enchStr, registries);
        }
        return stack;
    }

    private static boolean isConsumable(class_1799 stack) {
        // A stack counts as food if it carries the field_50075 component or is one of three
        // specific items. Everything else goes to gear.
        class_4174 food = stack.method_57353().method_58694(class_9334.field_50075);
        return food != null
                || stack.method_31574(class_1802.field_8574)
                || stack.method_31574(class_1802.field_8436)
                || stack.method_31574(class_1802.field_8150);
    }

    // Applies an enchantment string like "sharpness:5,unbreaking:3,mending:1" to an item stack.
    private static void applyEnchantments(class_1799 stack, String enchStr,
                                          class_7225.class_7874 registries) {
        // Each comma entry is split on ':', with the name from the first part and the level from
        // the last, so "sharpness:5" becomes minecraft:sharpness at level 5. Unlike the JSON
        // variant, the level is not raised to at least 1. Names not found in the registry are
        // skipped.
        var enchLookup = registries.method_46762(class_7924.field_41265);
        class_9304.class_9305 builder =
                new class_9304.class_9305(
                        class_9304.field_49385);

        for (String entry : enchStr.split(",")) {
            String[] kv = entry.trim().split(":");
            if (kv.length < 2) continue;
            String enchName = kv[0].trim();
            int level;
            try { level = Integer.parseInt(kv[kv.length - 1].trim()); }
            catch (NumberFormatException e) { continue; }

            class_2960 enchId = enchName.contains(":")
                    ? class_2960.method_12829(enchName)
                    : class_2960.method_60655("minecraft", enchName);
            if (enchId == null) continue;

            var enchKey = class_5321.method_29179(
                    class_7924.field_41265, enchId);
            var regEntry = enchLookup.method_46746(enchKey);
            regEntry.ifPresent(enchantment -> builder.method_57547(enchantment, level));
        }

        class_9304 built = builder.method_57549();
        if (!built.method_57543()) {
            stack.method_57379(class_9334.field_49633, built);
        }
    }

    /**
     * Entries must be objects with primitive "id" and "lvl". The id gets no added namespace here,
     * and levels below 1 become 1. Malformed or unknown entries are skipped one by one.
     */
    private static void applyEnchantments(class_1799 stack, JsonArray enchants,
                                          class_7225.class_7874 registries) {
        var enchLookup = registries.method_46762(class_7924.field_41265);
        class_9304.class_9305 builder =
                new class_9304.class_9305(
                        class_9304.field_49385);

        for (JsonElement entry : enchants) {
            if (!entry.isJsonObject()) {
                continue;
            }
            JsonObject obj = entry.getAsJsonObject();
            JsonElement idElement = obj.get("id");
            JsonElement lvlElement = obj.get("lvl");
            if (idElement == null || lvlElement == null || !idElement.isJsonPrimitive() || !lvlElement.isJsonPrimitive()) {
                continue;
            }

            class_2960 enchId = class_2960.method_12829(idElement.getAsString());
            if (enchId == null) {
                continue;
            }

            int level;
            try {
                level = Math.max(1, lvlElement.getAsInt());
            } catch (Exception ignored) {
                continue;
            }

            var enchKey = class_5321.method_29179(
                    class_7924.field_41265, enchId);
            var regEntry = enchLookup.method_46746(enchKey);
            regEntry.ifPresent(enchantment -> builder.method_57547(enchantment, level));
        }

        class_9304 built = builder.method_57549();
        if (!built.method_57543()) {
            stack.method_57379(class_9334.field_49633, built);
        }
    }

    private static String normalizeKey(String name) {
        // Locale.ROOT keeps the lowercasing the same on every system locale.
        return name.toLowerCase(Locale.ROOT);
    }

    private static String stripJsonExtension(String fileName) {
        // The extension check ignores case, and the last five characters are removed, so
        // "Kit.JSON" becomes "Kit" and later the key "kit".
        return fileName.toLowerCase(Locale.ROOT).endsWith(".json")
                ? fileName.substring(0, fileName.length() - 5)
                : fileName;
    }

    /**
     * The example kit shows three forms at once: string stacks in an array, an offhand stack
     * object, and armor as an object. Both templates are written only when missing, so user edits
     * survive, and write failures are swallowed.
     */
    private static void ensureDefaultKitFiles() {
        JsonObject example = new JsonObject();
        JsonArray hotbar = new JsonArray();
        hotbar.add(new JsonPrimitive("minecraft:netherite_sword[sharpness:5,unbreaking:3,mending:1]"));
        hotbar.add(new JsonPrimitive("minecraft:shield"));
        hotbar.add(new JsonPrimitive("minecraft:golden_apple*8"));
        example.add("hotbar", hotbar);

        JsonObject offhand = new JsonObject();
        offhand.addProperty("id", "minecraft:totem_of_undying");
        offhand.addProperty("count", 1);
        example.add("offhand", offhand);

        JsonObject armor = new JsonObject();
        armor.add("head", stackObject("minecraft:netherite_helmet", 1));
        armor.add("chest", stackObject("minecraft:netherite_chestplate", 1));
        armor.add("legs", stackObject("minecraft:netherite_leggings", 1));
        armor.add("feet", stackObject("minecraft:netherite_boots", 1));
        example.add("armor", armor);

        try {
            Files.createDirectories(DIRECTORY);
            writeJsonIfMissing(DIRECTORY.resolve("example_duel.json"), example);
            writeJsonIfMissing(DIRECTORY.resolve("soldier_kit.json"), createSoldierKitTemplate());
        } catch (IOException ignored) {
            // Failures while writing the default templates are ignored.
        }
    }

    private static void writeJsonIfMissing(Path path, JsonObject content) throws IOException {
        if (Files.exists(path)) {
            return;
        }
        try (Writer writer = Files.newBufferedWriter(path)) {
            GSON.toJson(content, writer);
        }
    }

    /**
     * The 27 nulls in inv lay out the main inventory without adding stacks. The hotbar nulls keep
     * positions, so the golden apples land in slot 3.
     */
    private static JsonObject createSoldierKitTemplate() {
        JsonObject root = new JsonObject();
        root.addProperty("name", "soldier_kit");

        JsonObject armor = new JsonObject();
        armor.add("head", enchantedStackObject("minecraft:diamond_helmet", 1, new String[][]{
                {"minecraft:protection", "3"}
        }));
        armor.add("chest", enchantedStackObject("minecraft:diamond_chestplate", 1, new String[][]{
                {"minecraft:protection", "3"}
        }));
        armor.add("legs", enchantedStackObject("minecraft:diamond_leggings", 1, new String[][]{
                {"minecraft:protection", "3"}
        }));
        armor.add("feet", enchantedStackObject("minecraft:diamond_boots", 1, new String[][]{
                {"minecraft:protection", "3"}
        }));
        root.add("armor", armor);

        root.add("offhand", enchantedStackObject("minecraft:shield", 1, new String[][]{
                {"minecraft:unbreaking", "3"},
                {"minecraft:mending", "1"}
        }));

        JsonArray inv = new JsonArray();
        for (int i = 0; i < 27; i++) {
            inv.add((JsonElement) null);
        }
        root.add("inv", inv);

        JsonArray hotbar = new JsonArray();
        hotbar.add(enchantedStackObject("minecraft:diamond_sword", 1, new String[][]{
                {"minecraft:sharpness", "4"},
                {"minecraft:knockback", "1"},
                {"minecraft:fire_aspect", "1"}
        }));
        hotbar.add(enchantedStackObject("minecraft:diamond_axe", 1, new String[][]{
                {"minecraft:sharpness", "3"}
        }));
        hotbar.add((JsonElement) null);
        // This produces an empty "enchants" array, which adds no enchantments.
        hotbar.add(enchantedStackObject("minecraft:golden_apple", 5, new String[0][]));
        hotbar.add((JsonElement) null);
        hotbar.add((JsonElement) null);
        hotbar.add((JsonElement) null);
        hotbar.add((JsonElement) null);
        hotbar.add((JsonElement) null);
        root.add("hotbar", hotbar);

        return root;
    }

    private static JsonObject stackObject(String id, int count) {
        JsonObject obj = new JsonObject();
        obj.addProperty("id", id);
        obj.addProperty("count", count);
        return obj;
    }

    /**
     * "enchants" is always present, even when empty. Levels are given as strings and turned into
     * numbers with Integer.parseInt.
     */
    private static JsonObject enchantedStackObject(String id, int count, String[][] enchants) {
        JsonObject obj = stackObject(id, count);
        JsonArray enchantments = new JsonArray();
        for (String[] enchant : enchants) {
            JsonObject enchantment = new JsonObject();
            enchantment.addProperty("id", enchant[0]);
            enchantment.addProperty("lvl", Integer.parseInt(enchant[1]));
            enchantments.add(enchantment);
        }
        obj.add("enchants", enchantments);
        return obj;
    }
}
