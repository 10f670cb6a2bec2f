// Stand-in for Minecraft's EntityAttributeModifier (class_1322); Operation (class_1323): only ADD_VALUE.
package net.minecraft;

public record class_1322(class_2960 comp_2447, double comp_2449, class_1322.class_1323 comp_2450) {
    /**
     * The real enum also has two multiplying operations.
     */
    public enum class_1323 { field_6328 }
}
