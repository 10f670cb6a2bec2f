// Stand-in for Minecraft's net.minecraft.item.BlockItem (class_1747).
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 b, class_1792.class_1793 settings) { super(settings); block = b; }

    public class_2248 method_7711() { return block; }

    // Into the clicked block when it is air, else beside it; never into a living entity.
    public class_1269 method_7884(class_1838 c) {
        class_2338 p = c.method_8037();
        if (!c.method_8045().method_8320(p).method_26215()) p = p.method_10093(c.method_8038());
        if (!c.method_8045().method_8320(p).method_26215() || !c.method_8045().method_8390(class_1309.class, new class_238(p), e -> true).isEmpty()) return class_1269.field_5814;
        // Places the default state with no facing, sound or block-entity data, unlike the real
        // block item.
        c.method_8045().method_8652(p, block.method_9564(), 3);
        if (c.method_8036() == null || !c.method_8036().method_7337()) c.method_8041().method_7934(1);
        return class_1269.field_5812;
    }
}
