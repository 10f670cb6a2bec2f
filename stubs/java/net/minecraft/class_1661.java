// Stand-in for Minecraft's net.minecraft.entity.player.PlayerInventory (class_1661).
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    private final class_1799[] stacks = new class_1799[41];
    private int selected;

    public class_1661(class_1657 player) { Arrays.fill(stacks, class_1799.field_8037); }

    public class_1799 method_5438(int i) { return stacks[i]; }
    public void method_5447(int i, class_1799 s) { stacks[i] = s; }
    public int method_67532() { return selected; }
    public void method_61496(int i) { selected = i; }

    /**
     * Fills only the first empty main slot; the real inventory first merges into matching stacks.
     */
    public boolean method_7394(class_1799 s) {
        for (int i = 0; i < 36; i++) if (stacks[i].method_7960()) { stacks[i] = s; return true; }
        return false;
    }
}
