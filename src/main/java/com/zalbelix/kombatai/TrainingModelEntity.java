package com.zalbelix.kombatai;
// PLACEHOLDER (lead): replaced by the owning helper.
import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1937;
import net.minecraft.class_5132;
public class TrainingModelEntity extends class_1314 {
    public TrainingModelEntity(class_1299<? extends TrainingModelEntity> type, class_1937 world) { super(type, world); }
    public static class_5132.class_5133 createTrainingAttributes() { return class_1314.method_26828(); }
}
