// Stand-in for Minecraft's SetCountLootFunction.
package net.minecraft;

import java.util.Random;

public class class_141 extends class_120 {
    private final class_5658 count;

    private class_141(class_5658 count) { this.count = count; }

    /**
     * Takes a bare Random; Minecraft's function draws the count from the loot context.
     */
    public class_1799 apply(class_1799 stack, Random random) {
        stack.setCount(count.nextInt(random));
        return stack;
    }

    public static class_120.class_121<?> method_621(class_5658 count) { return new Builder(count); }

    private static class Builder extends class_120.class_121<Builder> {
        private final class_5658 count;

        Builder(class_5658 count) { this.count = count; }

        public class_117 build() { return new class_141(count); }
    }
}
