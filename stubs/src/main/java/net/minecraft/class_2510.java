// Stand-in for Minecraft's StairsBlock.
package net.minecraft;

public class class_2510 extends class_2248 {
    public static final class_2753 field_11571 = new class_2753("facing");

    public class_2510(String id) { super(id); }
}
