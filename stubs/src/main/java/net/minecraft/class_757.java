// Stand-in for Minecraft's GameRenderer.
package net.minecraft;

public class class_757 {
    public final class_759 field_4012 = new class_759();
    public final class_4184 camera = new class_4184();
}
