// Stand-in for Minecraft's net.minecraft.entity.mob.MobEntity (class_1308).
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    private final class_1408 navigation = new class_1408(this, world);
    private final class_1333 look = new class_1333(this);
    private final class_1335 move = new class_1335(this);
    private class_1309 target;
    private boolean attacking;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 w) { super(type, w); }

    public static class_5132.class_5133 method_26828() { return method_26827().method_26867(class_5134.field_23717).method_26867(class_5134.field_23721); }
    public class_1408 method_5942() { return navigation; }
    public class_1333 method_5988() { return look; }
    public class_1335 method_5962() { return move; }
    public class_1309 method_5968() { return target; }
    public void method_5980(class_1309 t) { target = t; }
    public boolean method_6510() { return attacking; }
    public void method_19540(boolean b) { attacking = b; }
    /**
     * Always false here, unlike a real mob, which reports its stored AI-disabled flag.
     */
    public boolean method_5987() { return false; }
    protected void method_5958(class_3218 w) {}

    public void method_5773() {
        if (world instanceof class_3218 w) method_5958(w);
        navigation.method_6360();
        move.method_6240();
        super.method_5773();
    }
}
