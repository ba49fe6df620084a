// Stand-in for Minecraft's EntityType: a factory, a size and an eye height.
package net.minecraft;

public class class_1299<T extends class_1297> {
    private final class_4049<T> factory;
    public final float width, height, eyeHeight;
    private final String name;

    private class_1299(class_4049<T> factory, float width, float height, float eyeHeight, String name) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
        this.name = name;
    }

    public T create(class_1937 world) { return factory.create(this, world); }

    @Override
    public String toString() { return name; }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private float width = 0.6f, height = 1.8f, eyeHeight = -1;

        private class_1300(class_4049<T> factory) { this.factory = factory; }

        /**
         * The spawn group is ignored here; the game stores it in the type.
         */
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 group) {
            return new class_1300<>(factory);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_1300<T> eyeHeight(float eyeHeight) {
            this.eyeHeight = eyeHeight;
            return this;
        }

        /** Tracking is how the game's server sends entities to clients; the stand-in shares them. */
        public class_1300<T> method_27299(int range) { return this; }

        /**
         * Ignored; the game keeps this interval for how often updates are sent.
         */
        public class_1300<T> method_27300(int interval) { return this; }

        public class_1299<T> method_5905(String name) {
            return new class_1299<>(factory, width, height, eyeHeight < 0 ? height * 0.85f : eyeHeight, name);
        }
    }
}
