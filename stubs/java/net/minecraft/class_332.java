// Stand-in for Minecraft's net.minecraft.client.gui.DrawContext (class_332): keeps every text drawn, in order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> texts = new ArrayList<>();
    public final List<Integer> xs = new ArrayList<>(), ys = new ArrayList<>(); // the x and y of each text

    public int method_25303(class_327 r, String text, int x, int y, int color) {
        texts.add(text);
        xs.add(x);
        ys.add(y);
        return x + r.method_1727(text);
    }

    public int method_27535(class_327 r, class_2561 text, int x, int y, int color) { return method_25303(r, text.getString(), x, y, color); }
    public void method_27534(class_327 r, class_2561 text, int x, int y, int color) { texts.add(text.getString()); xs.add(x); ys.add(y); }
    public int method_51433(class_327 r, String text, int x, int y, int color, boolean shadow) { return method_25303(r, text, x, y, color); }
    /**
     * Draws nothing here, unlike the real method, which fills the rectangle with the color.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {}
}
