// Stand-in for Minecraft's net.minecraft.client.network.ClientPlayerInteractionManager (class_636): acts on the player directly.
package net.minecraft;

public class class_636 {
    private final class_310 field_3712;

    public class_636(class_310 client) { field_3712 = client; }

    public void method_2918(class_1657 player, class_1297 target) { player.method_7324(target); }

    public class_1269 method_2919(class_1657 player, class_1268 hand) {
        return player.method_5998(hand).method_7909().method_7836(player.method_73183(), player, hand);
    }

    public class_1269 method_2896(class_746 player, class_1268 hand, class_3965 hit) {
        return player.method_5998(hand).method_7909().method_7884(new class_1838(player, hand, hit));
    }

    public void method_2897(class_1657 player) { player.method_6075(); }

    // A click in a screen handler other than the open one is ignored.
    public void method_2906(int syncId, int slot, int button, class_1713 action, class_1657 player) {
        if (syncId == player.field_7512.field_7763) player.field_7512.method_7593(slot, button, action, player);
    }

    /**
     * Breaks the block straight away, without the game mode or tool checks the real method makes.
     */
    public boolean method_2899(class_2338 pos) { return field_3712.field_1687.method_8650(pos, false); }
}
