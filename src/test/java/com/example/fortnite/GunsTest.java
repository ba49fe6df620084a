/*
 * Checks the rifle and the shotgun in one run. It covers hits and their limits, walls blocking
 * shots, reloads that take bullets on both client and server, recoil settling, the empty click,
 * free creative reloads, shotgun falloff, and one-shell reloads that a building material cancels.
 * Each step depends on the magazine and inventory left by the steps before.
 */
package com.example.fortnite;

import static net.minecraft.client.main.Main.run;
import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.*;

class GunsTest {
    /**
     * The entity just spawned is taken to be the last one in the server's entity list.
     */
    static class_1309 zombie(String at) {
        run("spawn " + at);
        return (class_1309) Main.serverWorld.entities().get(Main.serverWorld.entities().size() - 1);
    }

    /**
     * The returned text holds the ammo counter and both inventories, which the assertions read.
     */
    static String fire(int ticks) {
        run("press attack");
        run("tick " + ticks);
        run("release attack");
        return run("show");
    }

    @Test
    void gunsHitReloadFromBulletsOnBothSidesAndClickWhenEmpty() throws Exception {
        Main.start();
        run("give fortnite:assault_rifle");
        run("give fortnite:medium_bullet 31");
        class_1309 target = zombie("0 0 5");
        run("look 0 0");
        ClientPlayNetworking.send(new DamagePayload(target.method_5628(), 20)); // more than a rifle does
        assertTrue(fire(5).contains("text \"28 / 30\"")); // 2 shots of 6, the second inside the invulnerable time
        // Health goes from 20 to 8 after the payload and the shots, so the 20 in the payload was
        // not dealt as sent.
        assertEquals(8, target.getHealth());
        assertTrue(Main.client.field_1724.method_36455() < 0); // recoil

        class_2338 wall = new class_2338(0, 1, 3);
        Main.serverWorld.method_8501(wall, class_2246.field_10340.method_9564());
        // Holding for 120 ticks empties the rest of the magazine into the wall.
        fire(120);
        assertEquals(8, target.getHealth()); // not through the wall
        Main.serverWorld.method_22352(wall, false);
        // A negative amount sent straight to the server. The reload below still leaves one bullet,
        // so this call added none.
        ClientPlayNetworking.send(new ConsumeAmmoPayload(class_7923.field_41178.method_10206(ModItems.MEDIUM_BULLET), -5));
        run("key r");
        run("tick 61");
        assertEquals(0, Main.client.field_1724.method_36455(), 0.1); // recoil settled
        // The 31 bullets less the 30 loaded leave x1, and the pattern requires that count both
        // before and after "server".
        assertTrue(run("show").matches("(?s).*\"30 / 30\".*medium_bullet x1,\nserver.*medium_bullet x1,.*"));
        fire(200);
        String shown = fire(10);
        assertTrue(shown.matches("(?s).*\"0 / 30\" at 10,220 colour FFFF0000.*OUT OF AMMO.*sound field_15015.*")); // the dry click
        run("creative");
        run("key r");
        run("tick 61");
        // In creative the reload reaches 30 / 30 even though only one bullet is left.
        assertTrue(run("show").contains("\"30 / 30\""));

        run("survival");
        run("slot 1");
        run("give fortnite:pump_shotgun");
        run("give fortnite:gunpowder_bullet 2");
        class_1309 near = zombie("3 0 0"), far = zombie("3 0 19");
        run("look -90 0");
        fire(1);
        // The near zombie must lose more than 8 of its 20 health and no more than 16 x 1.5 = 24.
        assertTrue(near.getHealth() < 12 && near.getHealth() >= 20 - 16 * 1.5f, "near " + near.getHealth());
        run("look -9 0");
        // The counter reads 3 / 5 after the second shot, since the shotgun holds five shells and
        // each shot spends one.
        assertTrue(fire(21).contains("\"3 / 5\""));
        // The far zombie, 19 blocks away, loses less than 2 health.
        assertTrue(far.getHealth() > 18, "far " + far.getHealth());
        run("give minecraft:oak_planks");
        run("key r");
        run("tick 10");
        run("slot 3"); // a building material cancels the reload
        run("tick");
        run("slot 1");
        run("tick 15");
        // The counter still reads 3 / 5, because the slot switch cancelled the reload begun ten
        // ticks earlier.
        assertTrue(run("show").contains("\"3 / 5\""));
        run("key r");
        run("tick 41");
        shown = run("show");
        assertTrue(shown.contains("\"5 / 5\"") && !shown.contains("gunpowder"), shown); // one shell a time, taken on both sides
    }
}
