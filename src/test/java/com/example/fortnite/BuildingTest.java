/*
 * Checks build mode from start to finish. Entering it swaps the hotbar for the pencil, pickaxe and
 * blueprint, and a 3x3 piece takes one unit of material from both the client and server
 * inventories. With no material left nothing is placed, creative costs nothing, and leaving build
 * mode gives back the guns. Both tests share the one game started in @BeforeAll.
 */
package com.example.fortnite;

import static net.minecraft.client.main.Main.run;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.*;

class BuildingTest {
    @BeforeAll
    static void start() throws Exception {
        Main.start();
        run("give fortnite:assault_rifle");
        run("give fortnite:pump_shotgun");
        run("give minecraft:oak_planks 10");
        run("give minecraft:bricks");
    }

    /**
     * Looks, holds attack for two ticks, then checks the block at x, y, z. With a null block the
     * assertion expects method_27852 to be false, which is how the test states that nothing was
     * placed.
     */
    static String place(String look, class_2248 block, int x, int y, int z) {
        run("look " + look);
        run("tick");
        run("press attack");
        run("tick 2");
        run("release attack");
        assertEquals(block != null, Main.serverWorld.method_8320(new class_2338(x, y, z)).method_27852(block), look);
        return run("show");
    }

    @Test
    void buildModePlacesPiecesOnTheGridAndTakesMaterialOnBothSides() {
        run("key z");
        run("look 0 30");
        run("tick");
        class_1661 inv = Main.client.field_1724.method_31548();
        assertSame(ModItems.PENCIL, inv.method_5438(0).method_7909());
        assertSame(ModItems.PICKAXE, inv.method_5438(1).method_7909());
        assertSame(ModItems.BLUEPRINT, inv.method_5438(36).method_7909());
        // Nine green entries mean all nine blocks of the wall preview can be placed.
        assertEquals(9, run("show").split(" green ").length - 1);

        // a wall 3 wide and high, on the grid; one plank taken on each side
        assertEquals(3, place("0 30", class_2246.field_10161, 1, 2, 5).split("oak_planks x9,").length);
        run("press use"); // the pencil switches to brick
        run("release use");
        run("key x");
        assertFalse(place("0 -30", class_2246.field_10191, -1, 3, 2).contains("minecraft:bricks x")); // a brick floor on top
        run("key c"); // no brick left: nothing is placed
        place("90 30", null, -2, 0, 0);

        run("creative"); // creative takes nothing
        run("press use");
        run("release use");
        run("key r");
        // Both sides still show 9 planks, so the piece placed in creative took nothing.
        assertEquals(3, place("90 30", class_2246.field_10563, -2, 1, -1).split("oak_planks x9,").length);

        run("key tab");
        run("tick");
        // Leaving build mode puts the rifle and shotgun back in slots 0 and 1 and empties slot 36.
        assertSame(ModItems.ASSAULT_RIFLE, inv.method_5438(0).method_7909());
        assertSame(ModItems.PUMP_SHOTGUN, inv.method_5438(1).method_7909());
        assertTrue(inv.method_5438(36).method_7960());
    }

    @Test
    void aPieceThatTouchesNothingCannotBePlaced() {
        // Twenty blocks up, the preview touches nothing, so all nine of its entries show red.
        run("tp 0 20 0");
        run("key v");
        run("look 0 0");
        run("tick");
        String shown = run("show");
        assertEquals(9, shown.split(" red ").length - 1, shown);
        // Returns to the ground so that the other test, which shares this game, does not start in
        // the air.
        run("tp 0 0 0");
    }
}
