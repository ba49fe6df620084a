/*
 * Creates the mod's items as static fields and registers each one under the fortnite namespace, in
 * declaration order, when the class loads. The five tools come from single(), and the bullets keep
 * default settings. The chug splash is an anonymous item whose use spawns a ChugSplashEntity and
 * spends from the held stack.
 */
package com.example.fortnite;

import com.example.fortnite.entity.ChugSplashEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItems {
    /**
     * Each call to single() builds a new item, so the five tool fields are distinct items even
     * though they share the same settings.
     */
    public static final class_1792 ASSAULT_RIFLE = register("assault_rifle", single());
    public static final class_1792 PUMP_SHOTGUN = register("pump_shotgun", single());
    public static final class_1792 PICKAXE = register("pickaxe", single());
    public static final class_1792 PENCIL = register("pencil", single());
    public static final class_1792 BLUEPRINT = register("blueprint", single());
    public static final class_1792 CHUG_SPLASH = register("chug_splash", new class_1792(new class_1792.class_1793()) {
        @Override
        public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
            class_1799 stack = user.method_5998(hand);
            // The entity is built and added to the world only when field_9236 is false, so a throw
            // makes one entity. The stack step below runs in either case.
            if (!world.field_9236) {
                // Throw it from the player
                ChugSplashEntity splash = new ChugSplashEntity(world, user);
                // The entity is handed the held stack before method_57008 below spends from it.
                splash.method_16940(stack);
                splash.method_24919(user, user.method_36455(), user.method_36454(), 0.0f, 1.5f, 1.0f);
                world.method_8649(splash);
            }
            // LoadingTest shows a survival throw taking the stack from 3 splashes to 2, while a
            // creative throw leaves it at 2.
            stack.method_57008(1, user);
            return class_1271.method_29237(stack, world.field_9236);
        }
    });
    /**
     * The bullets skip the method_7889(1) setting that single() applies. Loot hands them out in
     * stacks of 10 to 30 (medium) and 5 to 10 (gunpowder).
     */
    public static final class_1792 MEDIUM_BULLET = register("medium_bullet", new class_1792(new class_1792.class_1793()));
    public static final class_1792 GUNPOWDER_BULLET = register("gunpowder_bullet", new class_1792(new class_1792.class_1793()));

    private static class_1792 single() {
        return new class_1792(new class_1792.class_1793().method_7889(1));
    }

    /**
     * Puts the item into the item registry under fortnite:name and returns it, so each field holds
     * the registered item.
     */
    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("fortnite", name), item);
    }

    // Loading this class registers the items above
    public static void register() {
    }
}
