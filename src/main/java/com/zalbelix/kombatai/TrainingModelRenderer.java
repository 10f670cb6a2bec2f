/*
 * A client renderer that draws every training model with the vanilla biped model baked from the
 * model layer, a shadow radius of 0.5 and a fresh biped render state. All models use the default
 * player skin, whatever their style.
 */
package com.zalbelix.kombatai;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10034;
import net.minecraft.class_1068;
import net.minecraft.class_2960;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_909;

/**
 * Draws a training model as a player-shaped biped wearing the vanilla default player skin.
 */
@Environment(EnvType.CLIENT)
public class TrainingModelRenderer extends class_909<TrainingModelEntity, class_10034, class_572<class_10034>> {
    public TrainingModelRenderer(class_5617.class_5618 ctx) {
        super(ctx, new class_572<>(ctx.method_32167(class_5602.field_27577)), 0.5F);
    }

    @Override
    public class_10034 method_55269() {
        return new class_10034();
    }

    @Override
    public class_2960 method_3885(class_10034 state) {
        return class_1068.method_4649();
    }
}
