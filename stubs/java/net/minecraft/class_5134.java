// Stand-in for Minecraft's net.minecraft.entity.attribute.EntityAttributes (class_5134).
package net.minecraft;

public class class_5134 {
    public static final class_6880<class_1320> field_23716 = method_26871("max_health", 20);
    public static final class_6880<class_1320> field_23717 = method_26871("follow_range", 32);
    public static final class_6880<class_1320> field_23719 = method_26871("movement_speed", 0.7);
    public static final class_6880<class_1320> field_23721 = method_26871("attack_damage", 2);

    private static class_6880<class_1320> method_26871(String id, double d) {
        // Unlike the real attributes, these have no minimum or maximum bound.
        return class_2378.method_47985(class_7923.field_41190, class_2960.method_60655("minecraft", id), new class_1320("attribute.name." + id, d));
    }
}
