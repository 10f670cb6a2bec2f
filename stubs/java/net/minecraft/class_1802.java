// Stand-in for Minecraft's Items (class_1802): what KombatAI and its kits name; weapons carry damage - 1, foods FOOD.
package net.minecraft;

import java.util.List;
import java.util.function.Function;
import net.minecraft.class_1792.class_1793;

public final class class_1802 {
    /**
     * Arrows and potions are plain items here; the real ones use their own item classes.
     */
    public static final class_1792 field_8162 = reg("air"), field_8107 = reg("arrow"), field_8236 = reg("spectral_arrow"),
            field_8087 = reg("tipped_arrow"), field_8288 = reg("totem_of_undying"), field_8574 = reg("potion"),
            field_8436 = reg("splash_potion"), field_8150 = reg("lingering_potion"), field_8833 = reg("elytra"),
            field_8577 = reg("leather_chestplate"), field_8873 = reg("chainmail_chestplate"), field_8523 = reg("iron_chestplate"),
            field_8678 = reg("golden_chestplate"), field_8805 = reg("diamond_helmet"), field_8058 = reg("diamond_chestplate"),
            field_8348 = reg("diamond_leggings"), field_8285 = reg("diamond_boots"), field_22027 = reg("netherite_helmet"),
            field_22028 = reg("netherite_chestplate"), field_22029 = reg("netherite_leggings"), field_22030 = reg("netherite_boots"),
            field_20391 = block("stone", class_2246.field_10340), field_8831 = block("dirt", class_2246.field_10566),
            field_8626 = block("tnt", class_2246.field_10375), field_8129 = block("rail", class_2246.field_10167),
            field_8848 = block("powered_rail", class_2246.field_10425), field_8211 = block("detector_rail", class_2246.field_10025),
            field_8655 = block("activator_rail", class_2246.field_10546), field_8069 = reg("tnt_minecart", s -> new class_1808(class_1299.field_6053, s)),
            field_8102 = reg("bow", class_1753::new), field_8378 = reg("fishing_rod", class_1787::new), field_8255 = reg("shield", class_1819::new),
            field_49098 = reg("wind_charge", class_9239::new),
            field_8463 = food("golden_apple", 4, 9.6f, true), field_8367 = food("enchanted_golden_apple", 4, 9.6f, true),
            field_8229 = food("bread", 5, 6.0f, false), field_8176 = food("cooked_beef", 8, 12.8f, false),
            field_8802 = weapon("diamond_sword", class_1792::new, 6), field_22022 = weapon("netherite_sword", class_1792::new, 7),
            field_8556 = weapon("diamond_axe", class_1743::new, 8), field_49814 = weapon("mace", class_9362::new, 5);

    private static class_1792 reg(String path) { return reg(path, class_1792::new); }
    private static class_1792 reg(String path, Function<class_1793, class_1792> factory) { return reg(path, factory, new class_1793()); }
    private static class_1792 block(String path, class_2248 block) { return reg(path, s -> new class_1747(block, s)); }
    /**
     * Only the food component; real foods also carry eating time and consume effects through a
     * consumable.
     */
    private static class_1792 food(String path, int nutrition, float saturation, boolean always) {
        return reg(path, class_1792::new, new class_1793().method_57349(class_9334.field_50075, new class_4174(nutrition, saturation, always)));
    }
    /**
     * Only an attack-damage modifier; real weapons also carry an attack-speed modifier, which this
     * stub's cooldown ignores anyway.
     */
    private static class_1792 weapon(String path, Function<class_1793, class_1792> factory, double bonus) {
        class_1322 modifier = new class_1322(class_2960.method_60656("base_attack_damage"), bonus, class_1322.class_1323.field_6328);
        return reg(path, factory, new class_1793().method_57349(class_9334.field_49636, new class_9285(List.of(new class_9285.class_9287(class_5134.field_23721, modifier)))));
    }
    private static class_1792 reg(String path, Function<class_1793, class_1792> factory, class_1793 settings) {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60656(path));
        return class_2378.method_39197(class_7923.field_41178, key, factory.apply(settings.method_63686(key)));
    }
}
