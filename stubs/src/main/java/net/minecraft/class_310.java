// Stand-in for Minecraft's MinecraftClient: the one client, with its world, player, options and renderers.
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    public class_638 field_1687;
    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();
    public final class_702 field_1713 = new class_702();
    public final class_761 field_1769 = new class_761();
    public final class_327 field_1772 = new class_327();
    public final class_757 field_1773 = new class_757();
    private final class_1041 window = new class_1041();
    private final class_4599 bufferBuilders = new class_4599();

    public class_310() { instance = this; }

    public static class_310 method_1551() { return instance; }

    public class_1041 method_22683() { return window; }

    public class_4599 method_22940() { return bufferBuilders; }
}
