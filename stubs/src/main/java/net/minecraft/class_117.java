// Stand-in for Minecraft's LootFunction and its Builder.
package net.minecraft;

import java.util.Random;

public interface class_117 {
    class_1799 apply(class_1799 stack, Random random);

    interface class_118 {
        class_117 build();
    }
}
