// Stand-in for Minecraft's RegistryEntry (class_6880); Reference (class_6883): value with key.
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
    T comp_349();
    Optional<class_5321<T>> method_40230();

    final class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        /**
         * Fixed at construction, while Minecraft's references may be bound later.
         */
        class_6883(class_5321<T> key, T value) { this.key = key; this.value = value; }

        public class_5321<T> method_40237() { return key; }
        @Override public T comp_349() { return value; }
        @Override public Optional<class_5321<T>> method_40230() { return Optional.of(key); }
    }
}
