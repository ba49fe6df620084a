package com.example.fortnite;

import java.util.Set;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.class_141;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_77;

public class ModChestLoot {
    private static final Set<class_2960> CHESTS = Set.of(
            class_2960.method_60655("minecraft", "chests/simple_dungeon"),
            class_2960.method_60655("minecraft", "chests/abandoned_mineshaft"),
            class_2960.method_60655("minecraft", "chests/village/village_weaponsmith"));

    public static void register() {
        LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
            if (CHESTS.contains(key.method_29177())) {
                // One roll over the weapons, the chug splash and the bullets
                tableBuilder.method_336(class_55.method_347()
                        .method_352(class_44.method_32448(1.0f))
                        .method_351(class_77.method_411(ModItems.ASSAULT_RIFLE))
                        .method_351(class_77.method_411(ModItems.PUMP_SHOTGUN))
                        .method_351(class_77.method_411(ModItems.CHUG_SPLASH))
                        .method_351(class_77.method_411(ModItems.MEDIUM_BULLET)
                                .method_511(class_141.method_621(class_5662.method_32462(10.0f, 30.0f))))
                        .method_351(class_77.method_411(ModItems.GUNPOWDER_BULLET)
                                .method_511(class_141.method_621(class_5662.method_32462(5.0f, 10.0f)))));
            }
        });
    }
}
