/*
 * Registers the thrown chug splash entity type in a static field, so the type exists as soon as
 * this class is loaded. LoadingTest checks that the registry returns this very object for
 * fortnite:chug_splash.
 */
package com.example.fortnite;

import com.example.fortnite.entity.ChugSplashEntity;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModEntities {
    /**
     * ChugSplashEntity::new is the factory, and the name passed last to the builder matches the
     * path of the id.
     */
    public static final class_1299<ChugSplashEntity> CHUG_SPLASH = class_2378.method_10230(class_7923.field_41177,
            class_2960.method_60655("fortnite", "chug_splash"),
            class_1299.class_1300.<ChugSplashEntity>method_5903(ChugSplashEntity::new, class_1311.field_17715)
                    .method_17687(0.25f, 0.25f).method_27299(4).method_27300(10).method_5905("chug_splash"));

    // Loading this class registers the entity type above
    public static void register() {
    }
}
