/*
 * Checks two server jobs through their real entry points: Agravater hits made through the client's
 * interaction manager, and SavedInventoryManager reading kit files from the scratch config folder.
 * The mob test builds its own entity type from the nested Mob class, spawns three mobs and reads
 * each outcome from the last chat message the player got. The kit test steps the folder through
 * set states in order: a legacy single file moved into per-kit files, the string and object kit
 * formats, a broken file, and at the end an unreadable legacy file.
 */
package com.zalbelix.kombatai;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

/** The Agravater hit through the interaction manager, and the kit files in the config folder. */
class ServerJobsTest extends StandIn {
    static class Mob extends class_1588 {
        Mob(class_1299<Mob> type, class_1937 w) { super(type, w); }
    }

    /**
     * Built once per JVM as a static, from the Mob constructor and a key made by
     * KombatAI.id("test_mob").
     */
    static final class_1299<Mob> MOB = class_1299.class_1300.method_5903(Mob::new, class_1311.field_6302)
            .method_5905(class_5321.method_29179(class_7924.field_41266, KombatAI.id("test_mob")));

    static Mob spawnMob(double x, double z) {
        // The position is set before method_8649 adds the mob, so it enters the world at y 64
        // above the stone floor.
        Mob m = MOB.method_5883(world(), null);
        m.method_5814(x, 64, z);
        world().method_8649(m);
        return m;
    }

    /**
     * Attacks through the client's field_1761 with the test player as attacker, rather than
     * calling any Agravater code directly.
     */
    static void hit(class_1297 e) { client().field_1761.method_2918(player(), e); }

    @Test
    void agravaterLinksTwoDifferentLivingMobs() {
        give(0, KombatAI.AGRAVATER, 1);
        // Two live mobs to link, and a third that method_6033(0) turns into the invalid second
        // pick.
        Mob a = spawnMob(2, 0), b = spawnMob(-2, 0), dead = spawnMob(0, 2);
        hit(a);
        assertEquals("First mob selected. Hit another mob to link them.", lastMessage());
        // Hitting the first mob again is refused with a prompt for a different mob.
        hit(a);
        assertEquals("Hit a different mob for the second target.", lastMessage());
        dead.method_6033(0);
        hit(dead);
        assertEquals("Second mob is not valid.", lastMessage());
        // The rejected pick leaves the first mob with no method_5968 target.
        assertNull(a.method_5968());
        hit(a);
        hit(b);
        assertEquals("Agravater linked the two mobs.", lastMessage());
        assertSame(b, a.method_5968());
        assertSame(a, b.method_5968());
        // Linking sets each mob's target to the other and makes method_6510 true on both.
        assertTrue(a.method_6510() && b.method_6510());
    }

    /**
     * Turns a stack's enchantments into one list string of path plus level, e.g. sharpness at
     * level 5 gives "sharpness5", so a whole set compares in one assertion; get() on the key
     * assumes every entry has one.
     */
    static String enchants(class_1799 s) {
        return s.method_58694(class_9334.field_49633).method_57539().stream()
                .map(e -> e.getKey().method_40230().get().method_29177().method_12832() + e.getValue()).toList().toString();
    }

    static void deleteFolder(Path dir) throws IOException {
        // Reverse order deletes the deepest paths first, since a folder can be removed only once
        // it is empty; a missing folder is left alone and failed deletes are ignored.
        if (Files.exists(dir)) try (Stream<Path> s = Files.walk(dir)) { s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete()); }
    }

    @Test
    void kitFilesLoadToTheirSlots() throws IOException {
        Path cfg = Path.of("target/test-config"), dir = cfg.resolve("kombatai_saved_inventories"), legacy = cfg.resolve("kombatai_saved_inventories.json");
        // Emptying the folder first means the templates and the migration start from nothing on
        // every run.
        deleteFolder(dir);
        Files.writeString(legacy, "{\"savedInventories\":{\"old\":{\"hotbar\":\"minecraft:bread*3\"}}}");
        var reg = class_5455.INSTANCE;
        // The legacy file holds one kit, old; listing adds it to the two templates and writes it
        // out as old.json in the folder.
        assertEquals(Set.of("example_duel", "soldier_kit", "old"), SavedInventoryManager.listNames(reg));
        assertTrue(Files.exists(dir.resolve("old.json")));
        // Removed so that it cannot feed the later listings.
        Files.delete(legacy);

        // String form: hotbar entries as an id with optional [enchant:level,...] and *count, armor
        // as ids split by spaces.
        Files.writeString(dir.resolve("str.json"), "{\"hotbar\":[\"minecraft:netherite_sword[sharpness:5,unbreaking:3]\","
                + "\"minecraft:golden_apple*8\"],\"armor\":\"minecraft:diamond_helmet minecraft:diamond_chestplate\"}");
        Files.writeString(dir.resolve("obj.json"), "{\"name\":\"Obj\",\"offhand\":{\"id\":\"minecraft:shield\"},\"armor\":{\"feet\":"
                + "{\"id\":\"minecraft:diamond_boots\",\"enchants\":[{\"id\":\"minecraft:protection\",\"lvl\":3}]}}}");
        // A truncated file is left out of the listing rather than failing it.
        Files.writeString(dir.resolve("bad.json"), "{\"hotbar\": [");
        assertEquals(Set.of("example_duel", "soldier_kit", "old", "str", "obj"), SavedInventoryManager.listNames(reg));

        // Asking for STR finds str.json, so this lookup does not depend on case.
        var str = SavedInventoryManager.get("STR", reg);
        // The two hotbar entries fill slots 0 and 1, and the two armor ids fill 36 and then 37.
        assertEquals(Set.of(0, 1, 36, 37), str.slots().keySet());
        assertEquals("[sharpness5, unbreaking3]", enchants(str.slots().get(0)));
        assertEquals(8, str.slots().get(1).method_7947());
        assertEquals(class_1802.field_8058, str.slots().get(37).method_7909());
        // gear holds the first hotbar item and the two armor pieces in slot order, while food
        // lists the stack of eight as eight single entries.
        assertEquals(List.of(class_1802.field_22022, class_1802.field_8805, class_1802.field_8058),
                str.gear().stream().map(class_1799::method_7909).toList());
        assertEquals(8, str.food().stream().filter(i -> i == class_1802.field_8463).count());

        // Object form: an explicit name, offhand landing in slot 40, and armor feet in slot 39
        // with an enchants list of id and lvl pairs.
        var obj = SavedInventoryManager.get("obj", reg);
        assertEquals("Obj", obj.name());
        assertEquals(class_1802.field_8255, obj.slots().get(40).method_7909());
        assertEquals("[protection3]", enchants(obj.slots().get(39)));
        // With no food item in the kit, food is an empty list.
        assertEquals(List.of(), obj.food());

        // An unreadable legacy file leaves the folder and its templates to be made all the same.
        deleteFolder(dir);
        Files.writeString(legacy, "{\"savedInventories\": {");
        assertEquals(Set.of("example_duel", "soldier_kit"), SavedInventoryManager.listNames(reg));
        Files.delete(legacy);
    }
}
