package com.example.fortnite;

import static net.minecraft.client.main.Main.run;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.*;

class GunsTest {
    @BeforeAll
    static void start() throws Exception {
        Main.start();
    }

    static class_1309 zombie(String at) {
        run("spawn " + at);
        return (class_1309) Main.serverWorld.entities().get(Main.serverWorld.entities().size() - 1);
    }

    static void fire(int ticks) {
        run("press attack");
        run("tick " + ticks);
        run("release attack");
    }

    @Test
    void theRifleHitsEveryShotReloadsFromBulletsAndClicksWhenEmpty() {
        run("give fortnite:assault_rifle");
        run("give fortnite:medium_bullet 31");
        class_1309 target = zombie("0 0 5");
        run("look 0 0");
        fire(5);
        assertEquals(8, target.getHealth()); // 2 shots of 6, the second inside the invulnerable time
        assertTrue(run("show").contains("text \"28 / 30\""));
        assertTrue(Main.client.field_1724.method_36455() < 0); // recoil

        fire(120);
        run("key r");
        run("tick 61");
        assertTrue(run("show").matches("(?s).*\"30 / 30\".*client inventory: 0: fortnite:assault_rifle x1, 1: fortnite:medium_bullet x1,"
                + "\nserver inventory: 0: fortnite:assault_rifle x1, 1: fortnite:medium_bullet x1,.*"));
        fire(200);
        class_1937.RECORDED.clear();
        fire(10);
        String shown = run("show");
        assertTrue(shown.contains("text \"0 / 30\" at 10,220 colour FFFF0000") && shown.contains("OUT OF AMMO"));
        assertTrue(shown.contains("sound field_15015"));

        run("creative");
        run("key r");
        run("tick 61");
        assertTrue(run("show").contains("\"30 / 30\""));
        run("survival");
    }

    @Test
    void theShotgunLosesDamageWithDistanceAndReloadsShellByShell() {
        run("give fortnite:pump_shotgun");
        run("give fortnite:gunpowder_bullet 2");
        class_1661 inv = Main.client.field_1724.method_31548();
        int slot = 0;
        while (!inv.method_5438(slot).method_31574(ModItems.PUMP_SHOTGUN)) slot++;
        run("slot " + slot);
        class_1309 near = zombie("3 0 0"), far = zombie("3 0 19");
        run("look -90 0");
        fire(1);
        float nearDamage = 20 - near.getHealth();
        assertTrue(nearDamage > 8 && nearDamage <= 16 * 1.5f, "near " + nearDamage);
        run("look -9 0");
        fire(21);
        assertTrue(far.getHealth() == 20 || far.getHealth() > 18, "far " + far.getHealth());
        assertTrue(run("show").contains("\"3 / 5\""));
        run("key r");
        run("tick 41");
        String shown = run("show");
        assertTrue(shown.contains("\"5 / 5\"") && !shown.contains("gunpowder"), shown); // taken on both sides
    }
}
