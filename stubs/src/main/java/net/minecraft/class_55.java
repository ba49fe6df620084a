// Stand-in for Minecraft's LootPool: a number of rolls, each picking one of its entries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class class_55 {
    private final class_5658 rolls;
    private final List<class_79> entries;

    private class_55(class_5658 rolls, List<class_79> entries) {
        this.rolls = rolls;
        this.entries = entries;
    }

    public static class_56 method_347() { return new class_56(); }

    /**
     * Entries are picked evenly and there are no bonus rolls, where Minecraft's LootPool weighs
     * entries and adds bonus rolls.
     */
    void addLoot(Random random, List<class_1799> loot) {
        for (int i = rolls.nextInt(random); i > 0 && !entries.isEmpty(); i--)
            entries.get(random.nextInt(entries.size())).addLoot(random, loot);
    }

    public static class class_56 {
        private class_5658 rolls = class_44.method_32448(1);
        private final List<class_79> entries = new ArrayList<>();

        public class_56 method_352(class_5658 rolls) {
            this.rolls = rolls;
            return this;
        }

        public class_56 method_351(class_79.class_80<?> entry) {
            entries.add(entry.build());
            return this;
        }

        class_55 build() { return new class_55(rolls, entries); }
    }
}
