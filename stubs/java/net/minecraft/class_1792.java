// Stand-in for Minecraft's Item (class_1792): settings, default components, host hooks; food is eaten here.
package net.minecraft;

public class class_1792 implements class_1935 {
    final class_9323 components;

    public class_1792(class_1793 settings) { components = settings.components; }

    @Override public class_1792 method_8389() { return this; }
    public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {}
    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }
    public int method_7881(class_1799 stack, class_1309 user) { return stack.method_58694(class_9334.field_50075) != null ? 32 : 0; }
    public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) { return false; }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_4174 food = user.method_5998(hand).method_58694(class_9334.field_50075);
        if (food == null || !food.comp_2493() && user.method_7344().method_7586() >= 20) return class_1269.field_5811;
        user.method_6019(hand);
        return class_1269.field_21466;
    }

    // Eaten: hunger filled, golden apples heal 4, one used unless creative.
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        class_4174 food = stack.method_58694(class_9334.field_50075);
        if (food == null) return stack;
        if (user instanceof class_1657 player) player.method_7344().method_7585(food.comp_2491(), food.comp_2492());
        // Instant healing stands in for the real golden apples' regeneration and absorption
        // effects.
        if (this == class_1802.field_8463 || this == class_1802.field_8367) user.method_6025(4.0f);
        if (!(user instanceof class_1657 p && p.method_7337())) stack.method_7934(1);
        return stack;
    }

    public static class class_1793 {
        final class_9323 components = new class_9323();

        /**
         * The key is dropped; real settings keep it for the item's id and translation.
         */
        public class_1793 method_63686(class_5321<class_1792> key) { return this; }
        /**
         * Stack size is ignored; real settings store it as a component.
         */
        public class_1793 method_7889(int maxCount) { return this; }
        public <T> class_1793 method_57349(class_9331<T> type, T value) { components.map.put(type, value); return this; }
    }
}
