// Stand-in for Minecraft's net.minecraft.screen.PlayerScreenHandler (class_1723).
package net.minecraft;

public class class_1723 extends class_1703 {
    private final class_1661 inv;

    public class_1723(class_1661 inv, boolean onServer, class_1657 owner) { super(0); this.inv = inv; }

    public void method_7593(int slot, int button, class_1713 action, class_1657 player) {
        int i = slot < 9 ? 44 - slot : slot < 36 ? slot : slot < 45 ? slot - 36 : 40;
        class_1799 s = inv.method_5438(i);
        // Every action except a hotbar swap trades the slot with the cursor stack here. Minecraft
        // handles pickup, quick-move and throw each in its own way.
        if (action == class_1713.field_7791) { inv.method_5447(i, inv.method_5438(button)); inv.method_5447(button, s); }
        else { inv.method_5447(i, method_34255()); method_34254(s); }
    }
}
