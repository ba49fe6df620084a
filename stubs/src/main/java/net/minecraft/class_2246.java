// Stand-in for Minecraft's Blocks: the blocks the mod and the host's floor use.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248("minecraft:air");
    public static final class_2248 field_10340 = new class_2248("minecraft:stone");
    public static final class_2248 field_10161 = new class_2248("minecraft:oak_planks");
    public static final class_2248 field_10104 = new class_2248("minecraft:bricks");
    public static final class_2248 field_10119 = new class_2482("minecraft:oak_slab");
    public static final class_2248 field_10191 = new class_2482("minecraft:brick_slab");
    public static final class_2248 field_10563 = new class_2510("minecraft:oak_stairs");
    public static final class_2248 field_10089 = new class_2510("minecraft:brick_stairs");
}
