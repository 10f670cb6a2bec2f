// Stand-in for Minecraft's net.minecraft.client.option.SimpleOption (class_7172): a plain value holder.
package net.minecraft;

public final class class_7172<T> {
    private T field_37868;

    public class_7172(T value) { field_37868 = value; }

    public T method_41753() { return field_37868; }
    /**
     * Stored as given, with no validation or change callback.
     */
    public void method_41748(T value) { field_37868 = value; }
}
