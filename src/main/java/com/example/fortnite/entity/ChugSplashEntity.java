/*
 * Thrown projectile that, on any impact, heals every living entity close to it, plays two sounds
 * and spawns two particle bursts on the server, then removes itself. The first constructor takes
 * an entity type, and the second builds one with an owner using ModEntities.CHUG_SPLASH.
 */
package com.example.fortnite.entity;

import com.example.fortnite.ModEntities;
import com.example.fortnite.ModItems;

import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3857;

public class ChugSplashEntity extends class_3857 {

    public ChugSplashEntity(class_1299<? extends ChugSplashEntity> type, class_1937 world) {
        super(type, world);
    }

    public ChugSplashEntity(class_1937 world, class_1309 owner) {
        super(ModEntities.CHUG_SPLASH, owner, world);
    }

    @Override
    protected class_1792 method_16942() {
        return ModItems.CHUG_SPLASH;
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);
        class_1937 world = this.method_37908();
        // field_9236 is true on the client world, so healing, sounds and particles run only
        // server-side, which also keeps the cast to class_3218 below valid.
        if (!world.field_9236) {
            // Heal living entities in the surrounding box
            List<class_1309> list = world.method_8390(class_1309.class, this.method_5829().method_1009(3.0D, 2.0D, 3.0D),
                    e -> true);
            for (class_1309 e : list) {
                // 4 health = 2 hearts
                e.method_6025(4.0F);
            }

            // Sounds and particles
            world.method_8396(null, this.method_24515(),
                    class_3417.field_14839,
                    class_3419.field_15248, 1.0f, 1.0f);
            world.method_8396(null, this.method_24515(), class_3417.field_14834,
                    class_3419.field_15248, 0.9f, 1.1f);

            class_3218 sw = (class_3218) world;
            // 40 particles spread by 0.5 on each axis at speed 0.1, then a smaller burst of 20.
            sw.method_14199(class_2398.field_11202, this.method_23317(), this.method_23318(), this.method_23321(), 40,
                    0.5, 0.5, 0.5, 0.1);
            sw.method_14199(class_2398.field_11247, this.method_23317(), this.method_23318(), this.method_23321(), 20,
                    0.3, 0.3, 0.3, 0.05);
        }
        // Runs on both sides after every hit, so each projectile applies its effect once.
        this.method_31472();
    }
}
