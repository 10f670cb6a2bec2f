package com.zalbelix.kombatai;
// PLACEHOLDER (lead): replaced by the owning helper.
import net.minecraft.class_1792;
public class TrainingModelSpawnerItem extends class_1792 {
    public TrainingModelSpawnerItem(class_1792.class_1793 settings) { super(settings); }
}
