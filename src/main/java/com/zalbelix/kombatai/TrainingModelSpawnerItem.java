/*
 * An item that, when used on a block on the server side, spawns a training model standing centred
 * on top of the clicked block and uses up one item unless the player is in creative mode. On the
 * client the world check fails and nothing spawns.
 */
package com.zalbelix.kombatai;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

/**
 * Spawn egg for training models: used on a block, it spawns a model on top of it.
 */
public class TrainingModelSpawnerItem extends class_1792 {
    public TrainingModelSpawnerItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        if (context.method_8045() instanceof class_3218 world) {
            class_2338 pos = context.method_8037();
            // +0.5 centres the model on the block and +1 stands it on top, whichever face was
            // clicked.
            TrainingModelEntity.spawn(world, pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5);
            class_1657 player = context.method_8036();
            // Creative players keep the egg.
            if (player == null || !player.method_7337()) {
                context.method_8041().method_7934(1);
            }
        }
        // This result is returned on both sides, including the client, where nothing was spawned.
        return class_1269.field_5812;
    }
}
