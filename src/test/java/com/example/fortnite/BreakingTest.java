/*
 * Drives a running game through text commands to check mining of build pieces. The pencil cannot
 * mine, and the pickaxe cracks a whole piece per hit but has a cooldown. Pieces resting only on a
 * broken piece fall one every 4 ticks, brick needs more hits than wood, and blocks outside pieces
 * or too far away are left alone. Each step relies on the world and hotbar left by the step
 * before.
 */
package com.example.fortnite;

import static net.minecraft.client.main.Main.run;
import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.*;

class BreakingTest {
    /**
     * Places the current piece from slot 0, which holds the pencil in build mode, by attacking for
     * one tick from the given position and view.
     */
    static void place(String tp, String look) {
        run("slot 0");
        run("tp " + tp);
        run("look " + look);
        run("tick");
        run("press attack");
        run("tick");
        run("release attack");
    }

    /**
     * Waits ticksBefore ticks, clicks attack once and returns what the game reported for that
     * press.
     */
    static String hit(int ticksBefore) {
        run("tick " + ticksBefore);
        String said = run("press attack");
        run("release attack");
        return said;
    }

    static boolean air(int x, int y, int z) {
        return Main.serverWorld.method_8320(new class_2338(x, y, z)).method_26215();
    }

    @Test
    void thePickaxeBreaksPiecesAndWhatRestsOnThemCollapses() throws Exception {
        Main.start();
        run("key z");
        run("tick");
        run("give minecraft:oak_planks 2");
        run("give minecraft:cobblestone 2");
        place("0 0 0", "0 30"); // a wooden wall at z 5
        run("key x");
        place("0 0 0", "0 -30"); // a floor on it, at y 3
        run("press use"); // brick
        run("release use");
        place("0 0 -3", "0 -30"); // a brick floor resting on that floor only

        run("tp 0 0 2");
        run("look 0 0");
        assertTrue(hit(1).startsWith("client: attack minecraft:oak_planks at 0 1 5 -> FAIL")); // the pencil does not mine
        run("slot 1");
        // The pickaxe's first hit cracks all nine blocks of the wooden wall to stage 5.
        hit(1);
        assertEquals(9, run("show").split("crack stage 5").length - 1);
        assertTrue(hit(0).contains("-> FAIL")); // cooling down
        // The second hit, ten ticks later, clears the whole piece, so a wooden piece takes two
        // hits.
        hit(10);
        assertTrue(air(0, 1, 5) && air(1, 2, 5) && !run("show").contains("crack stage"));

        run("tick 5"); // one loose piece falls every 4 ticks
        // After five ticks exactly one of the two resting floors has fallen.
        assertTrue(air(0, 3, 3) ^ air(0, 3, 0));
        run("tick 4");
        assertTrue(air(0, 3, 3) && air(0, 3, 0));

        run("key z");
        place("0 0 0", "0 30"); // a brick wall takes 4 hits
        run("tp 0 0 2");
        run("look 0 0");
        run("slot 1");
        // Three hits 11 ticks apart leave the brick wall standing at stage 8. Wood showed stage 5
        // after one of its two hits.
        for (int i = 0; i < 3; i++) hit(11);
        assertTrue(run("show").contains("crack stage 8") && !air(0, 1, 5));
        hit(11);
        assertTrue(air(0, 1, 5));

        run("key tab");
        run("look 0 60");
        Main.serverWorld.method_8501(new class_2338(0, -1, 2), class_2246.field_10161.method_9564()); // no piece
        // A block that belongs to no piece is left to the game's own mining, which the press
        // reports rather than handles.
        assertTrue(hit(1).endsWith("the game would mine minecraft:oak_planks at 0 -1 2"));
        run("tp 0 0 90");
        // Sends the destroy request to the server's receiver from 90 blocks away, and the block
        // stays.
        ClientPlayNetworking.send(new DestroyPayload(new class_2338(0, -1, 2)));
        run("tick");
        assertFalse(air(0, -1, 2)); // too far away
    }
}
