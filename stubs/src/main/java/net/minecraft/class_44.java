// Stand-in for Minecraft's ConstantLootNumberProvider.
package net.minecraft;

import java.util.Random;

public class class_44 implements class_5658 {
    private final float value;

    private class_44(float value) { this.value = value; }

    public static class_44 method_32448(float value) { return new class_44(value); }

    public float nextFloat(Random random) { return value; }
}
