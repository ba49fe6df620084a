// Stand-in for Minecraft's LootPoolEntry and its Builder.
package net.minecraft;

import java.util.List;
import java.util.Random;

public abstract class class_79 {
    public abstract void addLoot(Random random, List<class_1799> loot);

    public abstract static class class_80<T extends class_80<T>> {
        public abstract class_79 build();
    }
}
