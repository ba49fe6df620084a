// Stand-in for Minecraft's ParticleTypes: the particles the mod shows, each named by its field.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11202 = new class_2400("field_11202"), field_11205 = new class_2400("field_11205"),
            field_11209 = new class_2400("field_11209"), field_11237 = new class_2400("field_11237"),
            field_11240 = new class_2400("field_11240"), field_11247 = new class_2400("field_11247"),
            field_11248 = new class_2400("field_11248"), field_11251 = new class_2400("field_11251");
}
