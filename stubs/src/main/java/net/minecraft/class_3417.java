// Stand-in for Minecraft's SoundEvents: the sounds the mod plays, each named by its field.
package net.minecraft;

public class class_3417 {
    /**
     * These sounds are named after their fields here; the game's sound events carry namespaced
     * ids.
     */
    public static final class_3414 field_14600 = new class_3414("field_14600"), field_14658 = new class_3414("field_14658"),
            field_14808 = new class_3414("field_14808"), field_14834 = new class_3414("field_14834"),
            field_14839 = new class_3414("field_14839"), field_14962 = new class_3414("field_14962"),
            field_15026 = new class_3414("field_15026"), field_15215 = new class_3414("field_15215");
    public static final class_6880.class_6883<class_3414> field_14725 = new class_6880.class_6883<>(new class_3414("field_14725")),
            field_15015 = new class_6880.class_6883<>(new class_3414("field_15015")),
            field_15152 = new class_6880.class_6883<>(new class_3414("field_15152"));
}
