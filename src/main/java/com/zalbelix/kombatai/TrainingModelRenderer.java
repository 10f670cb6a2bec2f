package com.zalbelix.kombatai;
// PLACEHOLDER (lead): replaced by the owning helper.
import net.minecraft.class_5617;
import net.minecraft.class_897;
public class TrainingModelRenderer extends class_897<TrainingModelEntity> {
    public TrainingModelRenderer(class_5617.class_5618 ctx) { super(ctx); }
}
