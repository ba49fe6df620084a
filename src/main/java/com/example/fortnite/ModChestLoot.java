/*
 * Adds one extra loot pool to three vanilla chest tables. The pool reuses ModLoot's bullet pool
 * and puts the rifle, the shotgun and the chug splash beside its two bullet stacks. It listens on
 * the same MODIFY event as ModLoot, but its ids are chest tables and ModLoot's are entity tables,
 * so no table gets both pools.
 */
package com.example.fortnite;

import java.util.Set;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.class_2960;
import net.minecraft.class_77;

public class ModChestLoot {
    private static final Set<class_2960> CHESTS = Set.of(
            class_2960.method_60655("minecraft", "chests/simple_dungeon"),
            class_2960.method_60655("minecraft", "chests/abandoned_mineshaft"),
            class_2960.method_60655("minecraft", "chests/village/village_weaponsmith"));

    public static void register() {
        LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
            // Every loot table passes through here. Tables outside the set, such as the desert
            // pyramid chest in LoadingTest, are left unchanged, and the three added entries carry
            // no count function.
            if (CHESTS.contains(key.method_29177())) {
                // One roll over the weapons, the chug splash and the bullets
                tableBuilder.method_336(ModLoot.bulletPool()
                        .method_351(class_77.method_411(ModItems.ASSAULT_RIFLE))
                        .method_351(class_77.method_411(ModItems.PUMP_SHOTGUN))
                        .method_351(class_77.method_411(ModItems.CHUG_SPLASH)));
            }
        });
    }
}
