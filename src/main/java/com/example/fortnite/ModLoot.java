/*
 * Adds one pool to the zombie and skeleton drop tables through the MODIFY loot event and leaves
 * their other pools as they are. bulletPool() also serves ModChestLoot, which appends three more
 * entries to the builder it receives.
 */
package com.example.fortnite;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.class_141;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_77;

public class ModLoot {
    private static final class_2960 ZOMBIE = class_2960.method_60655("minecraft", "entities/zombie");
    private static final class_2960 SKELETON = class_2960.method_60655("minecraft", "entities/skeleton");

    public static void register() {
        LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
            class_2960 id = key.method_29177();
            // Every loot table passes through this listener, but only these two ids are changed.
            if (ZOMBIE.equals(id) || SKELETON.equals(id)) {
                tableBuilder.method_336(bulletPool());
            }
        });
    }

    // One roll: a stack of medium or of gunpowder bullets
    static class_55.class_56 bulletPool() {
        // Each call starts a fresh builder from class_55.method_347(), so the entries ModChestLoot
        // adds never reach the mob tables. LoadingTest checks the 10 to 30 and 5 to 10 bounds over
        // thirty skeleton rolls.
        return class_55.method_347()
                .method_352(class_44.method_32448(1.0f))
                .method_351(class_77.method_411(ModItems.MEDIUM_BULLET)
                        .method_511(class_141.method_621(class_5662.method_32462(10.0f, 30.0f))))
                .method_351(class_77.method_411(ModItems.GUNPOWDER_BULLET)
                        .method_511(class_141.method_621(class_5662.method_32462(5.0f, 10.0f))));
    }
}
