// Stand-in for Minecraft's net.minecraft.entity.EntityType (class_1299) with Builder and EntityFactory.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> field_6097 = reg("player", null, 0.6F, 1.8F);
    public static final class_1299<class_1701> field_6053 = reg("tnt_minecart", class_1701::new, 0.98F, 0.7F);
    public static final class_1299<class_1667> field_6122 = reg("arrow", null, 0.5F, 0.5F);
    public static final class_1299<class_1536> field_6103 = reg("fishing_bobber", null, 0.25F, 0.25F);
    public static final class_1299<class_8956> field_47243 = reg("wind_charge", null, 0.3125F, 0.3125F);
    private final class_4049<T> factory;
    private final float width, height;
    private final class_2561 name;

    private class_1299(class_4049<T> f, float w, float h, class_5321<class_1299<?>> key) {
        factory = f;
        width = w;
        height = h;
        name = class_2561.method_43471("entity." + key.method_29177().toString().replace(':', '.'));
    }

    private static <T extends class_1297> class_1299<T> reg(String id, class_4049<T> f, float w, float h) {
        class_5321<class_1299<?>> key = class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("minecraft", id));
        return class_2378.method_39197(class_7923.field_41177, key, new class_1299<>(f, w, h, key));
    }

    public T method_5883(class_1937 w, class_3730 reason) { return factory == null ? null : factory.create(this, w); }
    public float method_17685() { return width; }
    public float method_17686() { return height; }
    public class_2561 method_5897() { return name; }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private float width = 0.6F, height = 1.8F;

        private class_1300(class_4049<T> f) { factory = f; }

        /**
         * The spawn group is dropped in this stub, while the real builder keeps it for the built
         * type.
         */
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> f, class_1311 group) { return new class_1300<>(f); }
        public class_1300<T> method_17687(float w, float h) { width = w; height = h; return this; }
        /**
         * Tracking range is ignored here, and the interval on the next line too; the real builder
         * stores both.
         */
        public class_1300<T> method_27299(int range) { return this; }
        public class_1300<T> method_27300(int interval) { return this; }
        public class_1299<T> method_5905(class_5321<class_1299<?>> key) { return new class_1299<>(factory, width, height, key); }
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 w);
    }
}
