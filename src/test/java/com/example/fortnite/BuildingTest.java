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

    static int count(class_1661 inv, class_1792 item) {
        int n = 0;
        for (int i = 0; i < inv.method_5439(); i++) if (inv.method_5438(i).method_31574(item)) n += inv.method_5438(i).method_7947();
        return n;
    }

    static void placeAndCheck(String look, class_2248 block, int x, int y, int z) {
        run("look " + look);
        run("tick");
        run("press attack");
        run("tick 2");
        run("release attack");
        assertTrue(Main.serverWorld.method_8320(new class_2338(x, y, z)).method_27852(block), look);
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
        assertEquals(9, run("show").split(" green ").length - 1);

        placeAndCheck("0 30", class_2246.field_10161, 1, 2, 5); // a wall, 3 blocks wide and high, on the grid
        assertEquals(9, count(inv, class_1802.field_8118));
        assertEquals(9, count(Main.serverPlayer.method_31548(), class_1802.field_8118));

        run("press use"); // the pencil switches to brick
        run("release use");
        run("key x");
        placeAndCheck("0 -30", class_2246.field_10191, -1, 3, 2); // a brick floor on top of the wall
        assertEquals(0, count(Main.serverPlayer.method_31548(), class_1802.field_20390));

        run("key c"); // no brick left: nothing is placed
        run("look 90 30");
        run("tick");
        assertTrue(run("show").contains(" green "));
        run("press attack");
        run("tick 2");
        run("release attack");
        assertEquals(18, Main.serverWorld.blocks().keySet().stream().filter(p -> p.method_10264() >= 0).count());

        run("creative"); // creative takes nothing
        run("press use");
        run("release use");
        placeAndCheck("90 30", class_2246.field_10563, -2, 0, 0);
        assertEquals(9, count(inv, class_1802.field_8118));

        run("key tab");
        run("tick");
        assertSame(ModItems.ASSAULT_RIFLE, inv.method_5438(0).method_7909());
        assertSame(ModItems.PUMP_SHOTGUN, inv.method_5438(1).method_7909());
        assertTrue(inv.method_5438(36).method_7960());
    }

    @Test
    void aPieceThatTouchesNothingCannotBePlaced() {
        run("tp 0 20 0");
        run("key v");
        run("look 0 0");
        run("tick");
        String shown = run("show");
        assertFalse(shown.contains(" green "));
        assertEquals(9, shown.split(" red ").length - 1);
        run("tp 0 0 0");
    }
}
