// Stand-in for Minecraft's LootNumberProvider.
package net.minecraft;

import java.util.Random;

public interface class_5658 {
    /**
     * The game passes a loot context.
     */
    float nextFloat(Random random);

    default int nextInt(Random random) { return Math.round(nextFloat(random)); }
}
