// Stand-in for Minecraft's net.minecraft.client.render.GameRenderer (class_757): the camera, the field of view, the crosshair target.
package net.minecraft;

public class class_757 {
    private final class_310 field_4015;
    private final class_4184 field_18765 = new class_4184();

    public class_757(class_310 client) { field_4015 = client; }

    public class_4184 method_19418() { return field_18765; }

    /**
     * Always 70 here, whatever the option or effects; the real renderer computes it.
     */
    private float method_3196(class_4184 camera, float tickDelta, boolean changingFov) { return 70.0f; }

    // The first living entity within 3 blocks along the player's look, else the first non-air block within 4.5
    // (its side is always UP here); null on a miss.
    public void method_3190(float tickDelta) {
        class_746 p = field_4015.field_1724;
        class_243 eye = p.method_33571(), look = p.method_5720();
        field_4015.field_1765 = null;
        for (double d = 0; d <= 4.5; d += 0.05) {
            class_243 at = eye.method_1031(look.field_1352 * d, look.field_1351 * d, look.field_1350 * d);
            if (d <= 3) for (class_1309 e : field_4015.field_1687.method_8390(class_1309.class,
                    new class_238(at, at).method_1014(0.01), e -> e != p && e.method_5805())) {
                field_4015.field_1765 = new class_3966(e);
                return;
            }
            class_2338 pos = new class_2338((int) Math.floor(at.field_1352), (int) Math.floor(at.field_1351), (int) Math.floor(at.field_1350));
            if (!field_4015.field_1687.method_8320(pos).method_26215()) {
                field_4015.field_1765 = new class_3965(at, class_2350.field_11036, pos, d == 0);
                return;
            }
        }
    }
}
