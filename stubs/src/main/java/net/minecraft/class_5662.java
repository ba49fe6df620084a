// Stand-in for Minecraft's UniformLootNumberProvider: min to max, both included for whole numbers.
package net.minecraft;

import java.util.Random;

public class class_5662 implements class_5658 {
    private final float min, max;

    private class_5662(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public static class_5662 method_32462(float min, float max) { return new class_5662(min, max); }

    public float nextFloat(Random random) { return min + random.nextFloat() * (max - min); }

    public int nextInt(Random random) { return Math.round(min) + random.nextInt(Math.round(max) - Math.round(min) + 1); }
}
