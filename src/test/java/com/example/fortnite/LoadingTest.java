/*
 * Checks what loading sets up: the entity registry entry, give refusing unknown items, extra loot
 * rolls on mob and chest tables, and the chug splash healing entities near where it lands. All
 * tests share one game started in @BeforeAll, and the last test reads entities by the order they
 * were spawned.
 */
package com.example.fortnite;

import static net.minecraft.client.main.Main.run;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.*;

class LoadingTest {
    @BeforeAll
    static void start() throws Exception {
        Main.start();
    }

    @Test
    void loadingRegistersTheEntityAndGiveRefusesUnknownItems() {
        assertSame(ModEntities.CHUG_SPLASH, class_7923.field_41177.get(new class_2960("fortnite", "chug_splash")));
        assertEquals("no such item: fortnite:nothing", run("give fortnite:nothing"));
    }

    @Test
    void lootChangesAddOneRollOfTheModsItems() {
        for (int i = 0; i < 30; i++) {
            String loot = run("loot minecraft:entities/skeleton");
            // Removes everything up to the last " x" and the closing bracket, leaving the count of
            // the last stack listed.
            int count = Integer.parseInt(loot.replaceAll(".* x|]", ""));
            // Each roll must give medium bullets 10 to 30 or gunpowder bullets 5 to 10, matching
            // the two bounds in ModLoot's pool.
            assertTrue(loot.contains("medium_bullet") ? count >= 10 && count <= 30 : loot.contains("gunpowder_bullet") && count >= 5 && count <= 10, loot);
        }
        // A mineshaft chest yields exactly one fortnite item stack.
        assertTrue(run("loot minecraft:chests/abandoned_mineshaft").matches(".*: \\[fortnite:\\w+ x\\d+]"));
        // A chest table outside ModChestLoot's set gives nothing here.
        assertEquals("nothing from minecraft:chests/desert_pyramid", run("loot minecraft:chests/desert_pyramid"));
    }

    @Test
    void aThrownChugSplashHealsWhoIsNearWhereItLands() {
        run("give fortnite:chug_splash 3");
        run("look 0 20");
        for (String at : List.of("0 0 3", "3 0 3", "0 0 8")) run("spawn " + at);
        // The three spawned entities sit at indexes 1 to 3, after the one at index 0.
        List<class_1297> entities = Main.serverWorld.entities();
        // method_5643 gets 2 for the first entity and 10 for the other two. The last one, which no
        // splash reaches, stays at 10.
        for (int i = 1; i <= 3; i++) entities.get(i).method_5643(null, i == 1 ? 2 : 10);
        for (String mode : List.of("survival", "creative")) {
            run(mode);
            run("press use");
            run("release use");
            run("tick 40");
            String shown = run("show");
            // Three splashes less the survival throw leave x2, and the creative throw keeps it at
            // x2.
            assertTrue(shown.contains("server inventory: 0: fortnite:chug_splash x2,"), shown); // creative keeps it
            assertTrue(shown.contains("sound field_14839") && shown.contains("20 particles field_11247") && !shown.contains("chug_splash #"));
        }
        assertEquals(20, ((class_1309) entities.get(1)).getHealth()); // no more than its maximum
        // The entity at 3 0 3 goes from 10 to 18 over the two throws.
        assertEquals(18, ((class_1309) entities.get(2)).getHealth());
        assertEquals(10, ((class_1309) entities.get(3)).getHealth()); // outside the box
    }
}
