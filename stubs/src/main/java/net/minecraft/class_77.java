// Stand-in for Minecraft's ItemEntry: one stack of an item.
package net.minecraft;

import java.util.List;
import java.util.Random;

public class class_77 extends class_85 {
    private final class_1792 item;

    private class_77(class_1792 item, List<class_117> functions) {
        super(functions);
        this.item = item;
    }

    /**
     * There are no conditions, weight or quality here, unlike the game's entries.
     */
    public void addLoot(Random random, List<class_1799> loot) {
        class_1799 stack = new class_1799(item);
        for (class_117 function : functions) stack = function.apply(stack, random);
        loot.add(stack);
    }

    public static class_85.class_86<?> method_411(class_1935 item) { return new Builder(item.asItem()); }

    private static class Builder extends class_85.class_86<Builder> {
        private final class_1792 item;

        Builder(class_1792 item) { this.item = item; }

        public Builder method_511(class_117.class_118 function) {
            functions.add(function.build());
            return this;
        }

        public class_79 build() { return new class_77(item, functions); }
    }
}
