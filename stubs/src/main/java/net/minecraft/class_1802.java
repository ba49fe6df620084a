// Stand-in for Minecraft's Items: the vanilla items the mod uses, registered under their game ids.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = register("air");
    public static final class_1792 field_8118 = register("oak_planks"), field_8113 = register("spruce_planks"),
            field_8191 = register("birch_planks"), field_8842 = register("jungle_planks"),
            field_8651 = register("acacia_planks"), field_8404 = register("dark_oak_planks"),
            field_37507 = register("mangrove_planks"), field_42687 = register("cherry_planks"),
            field_40213 = register("bamboo_planks"), field_22031 = register("crimson_planks"),
            field_22032 = register("warped_planks");
    public static final class_1792 field_8320 = register("oak_slab"), field_8212 = register("oak_stairs"),
            field_8663 = register("brick_stairs");
    public static final class_1792 field_20390 = register("bricks"), field_20412 = register("cobblestone"),
            field_20391 = register("stone"), field_20407 = register("andesite"), field_20401 = register("diorite"),
            field_20394 = register("granite"), field_20395 = register("stone_bricks"),
            field_28859 = register("deepslate_bricks");

    /**
     * Plain items, not block items tied to blocks as the game's planks, slabs, stairs and stones
     * are.
     */
    private static class_1792 register(String id) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", id),
                new class_1792(new class_1792.class_1793()));
    }
}
