// Stand-in for Minecraft's net.minecraft.client.MinecraftClient (class_310): client state and one client tick (input, crosshair).
package net.minecraft;

import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static class_310 field_1700;
    public class_746 field_1724;
    public class_638 field_1687;
    public final class_636 field_1761 = new class_636(this);
    public final class_315 field_1690 = new class_315();
    public class_437 field_1755;
    public class_239 field_1765;
    public final class_327 field_1772 = new class_327();
    public final class_757 field_1773 = new class_757(this);
    private final class_634 networkHandler = new class_634();
    private final class_3283 field_1715 = new class_3283();
    private final class_1041 field_1704 = new class_1041();
    private int field_1752;

    public class_310() { field_1700 = this; }

    public static class_310 method_1551() { return field_1700; }
    public class_634 method_1562() { return networkHandler; }
    public class_3283 method_1520() { return field_1715; }
    /**
     * Completes at once without reloading anything, unlike Minecraft, which reloads resources
     * asynchronously.
     */
    public CompletableFuture<Void> method_1521() { return CompletableFuture.completedFuture(null); }
    public class_1041 method_22683() { return field_1704; }

    public void method_1507(class_437 screen) {
        // The previous screen is not told it is removed, unlike Minecraft, which calls its
        // removed() first.
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, field_1704.method_4486(), field_1704.method_4502());
    }

    public void method_1574() {
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(this);
        if (field_1752 > 0) field_1752--;
        if (field_1724 != null) {
            field_1773.method_3190(1.0f);
            if (field_1755 == null) method_1508();
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    // handleInputEvents: while an item is in use only the use key's release counts (it stops the use); otherwise an
    // attack press hits the crosshair entity or breaks its block, a held attack key keeps breaking blocks, and the use
    // key uses the main-hand item (again every 4 ticks while held).
    private void method_1508() {
        class_304 attack = field_1690.field_1886, use = field_1690.field_1904;
        boolean clicked = false, used = false;
        while (attack.method_1436()) clicked = true;
        while (use.method_1436()) used = true;
        if (field_1724.method_6115()) {
            if (!use.method_1434()) field_1761.method_2897(field_1724);
            return;
        }
        if (clicked && field_1765 instanceof class_3966 hit) {
            field_1761.method_2918(field_1724, hit.method_17782());
            field_1724.method_6104(class_1268.field_5808);
        } else if ((clicked || attack.method_1434()) && field_1765 instanceof class_3965 hit) {
            field_1761.method_2899(hit.method_17777());
            field_1724.method_6104(class_1268.field_5808);
        }
        if (used || use.method_1434() && field_1752 == 0) {
            field_1752 = 4;
            if (!(field_1765 instanceof class_3965 hit) || field_1761.method_2896(field_1724, class_1268.field_5808, hit) == class_1269.field_5811)
                field_1761.method_2919(field_1724, class_1268.field_5808);
        }
    }
}
