// Stand-in for Minecraft's net.minecraft.item.MinecartItem (class_1808).
package net.minecraft;

public class class_1808 extends class_1792 {
    private final class_1299<?> type;

    public class_1808(class_1299<?> t, class_1792.class_1793 settings) { super(settings); type = t; }

    public class_1269 method_7884(class_1838 c) {
        class_2338 p = c.method_8037();
        if (!(c.method_8045().method_8320(p).method_26204() instanceof class_2241)) return class_1269.field_5814;
        class_1297 cart = type.method_5883(c.method_8045(), class_3730.field_16465);
        cart.method_5814(p.method_10263() + 0.5, p.method_10264() + 0.0625, p.method_10260() + 0.5);
        // Spawns on client worlds too, unlike Minecraft, which adds the minecart only on the
        // server.
        c.method_8045().method_8649(cart);
        if (c.method_8036() == null || !c.method_8036().method_7337()) c.method_8041().method_7934(1);
        return class_1269.field_5812;
    }
}
