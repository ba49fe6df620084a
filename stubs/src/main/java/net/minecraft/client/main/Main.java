// Stand-in for the game's client main: loads the mod as Fabric Loader does, then plays one integrated game
// (a client and a server side on a flat stone floor), driven by commands on standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.*;
import java.util.function.BiFunction;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.*;
import net.fabricmc.fabric.api.event.player.*;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.lwjgl.glfw.GLFW;

public class Main {
    private static final String USAGE = "commands: give <id> [count] | slot <0-8> | key <tab|r|z|x|c|v> | press|release <attack|use>"
            + " | tick [n] | look <yaw> <pitch> | tp|spawn <x> <y> <z> | creative | survival | loot <table id> | show | quit";
    private static final Map<String, Integer> KEYS = Map.of("tab", GLFW.GLFW_KEY_TAB, "r", GLFW.GLFW_KEY_R,
            "z", GLFW.GLFW_KEY_Z, "x", GLFW.GLFW_KEY_X, "c", GLFW.GLFW_KEY_C, "v", GLFW.GLFW_KEY_V);
    private static final class_1299<class_1657> PLAYER = class_1299.class_1300.<class_1657>method_5903((type, world) -> null,
            class_1311.field_17715).method_17687(0.6f, 1.8f).eyeHeight(1.62f).method_5905("player");
    private static final class_1299<class_1309> ZOMBIE = class_1299.class_1300.<class_1309>method_5903((type, world) -> new class_1309(type, world) { }, class_1311.field_17715)
            .method_17687(0.6f, 1.95f).eyeHeight(1.74f).method_5905("zombie");
    private static final class_1268 MAIN = class_1268.field_5808;
    private static final class_1269 PASS = class_1269.field_5811;

    public static class_310 client;
    public static class_3222 serverPlayer;
    public static class_3218 serverWorld;
    private static MinecraftServer server;
    private static final Set<Integer> keysForNextTick = new HashSet<>();
    private static final Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();
    private static class_332 hud;

    /**
     * Unlike the game's own main method, which parses its launch options and opens the game
     * window, this ignores args and plays a console-driven session in the same process.
     */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Mod loaded. " + USAGE);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) System.out.println(run(line));
    }

    public static void start() throws ReflectiveOperationException {
        Map<class_2338, class_2680> blocks = new HashMap<>();
        List<class_1297> entities = new ArrayList<>();
        for (int x = -32; x <= 32; x++)
            for (int z = -32; z <= 32; z++) blocks.put(new class_2338(x, -1, z), class_2246.field_10340.method_9564());
        client = new class_310();
        client.field_1687 = new class_638(blocks, entities);
        client.field_1724 = new class_746(PLAYER, client.field_1687);
        serverWorld = new class_3218(blocks, entities);
        serverPlayer = new class_3222(PLAYER, serverWorld);
        serverPlayer.setId(client.field_1724.method_5628());
        entities.add(serverPlayer);
        server = ClientPlayNetworking.server = new MinecraftServer(serverPlayer);
        class_1802.field_8162.asItem(); // the game's own items are registered before the mod's
        // As Fabric Loader does: the "main" entrypoints, then the "client" ones
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        for (String side : List.of("main", "client"))
            for (JsonElement name : entrypoints.getAsJsonArray(side)) {
                // Each entry is read as a plain class name with a public no-argument constructor,
                // and a missing "main" or "client" list fails here; Fabric Loader also accepts
                // entries written as objects with a language adapter or as Class::member
                // references, and lets either list be absent.
                Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
                if (entrypoint instanceof ModInitializer mod) mod.onInitialize();
                else ((ClientModInitializer) entrypoint).onInitializeClient();
            }
        EntityRendererRegistry.factories().forEach((type, factory) -> renderers.put(type, factory.create(new class_5617.class_5618())));
    }

    /** One console line; what it prints. A wrong line prints the usage and changes nothing. */
    public static String run(String line) {
        String[] a = line.trim().split("\\s+");
        int n = a.length - 1;
        try {
            switch (n + a[0]) {
                case "1give", "2give" -> {
                    return give(a[1], n == 2 ? Integer.parseInt(a[2]) : 1);
                }
                case "1slot" -> {
                    if (!a[1].matches("[0-8]")) return USAGE;
                    client.field_1724.method_31548().field_7545 = Integer.parseInt(a[1]);
                    return "selected slot " + a[1];
                }
                case "1key" -> {
                    if (!KEYS.containsKey(a[1])) return USAGE;
                    class_304.onKeyPressed(class_3675.class_307.field_1668, KEYS.get(a[1]));
                    keysForNextTick.add(KEYS.get(a[1]));
                    return "pressed " + a[1];
                }
                case "1press", "1release" -> {
                    if (a[1].matches("attack|use")) return mouse(a[0].equals("press"), a[1].equals("attack"));
                }
                case "0tick", "1tick" -> {
                    int ticks = n == 1 ? Integer.parseInt(a[1]) : 1;
                    if (ticks < 1) return USAGE;
                    for (int i = 0; i < ticks; i++) tick();
                    return "ran " + ticks + " ticks";
                }
                case "2look" -> {
                    for (class_1657 p : players()) {
                        p.setYaw(Float.parseFloat(a[1]));
                        p.method_36457(Float.parseFloat(a[2]));
                    }
                    return "looking " + a[1] + " " + a[2];
                }
                case "3tp", "3spawn" -> {
                    List<? extends class_1297> moved = a[0].equals("tp") ? players() : List.of(ZOMBIE.create(serverWorld));
                    for (class_1297 e : moved) e.setPos(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
                    if (a[0].equals("spawn")) serverWorld.method_8649(moved.get(0));
                    return a[0] + ": " + moved.get(0);
                }
                case "0creative", "0survival" -> {
                    for (class_1657 p : players()) p.creative = a[0].equals("creative");
                    return "game mode " + a[0];
                }
                case "1loot" -> {
                    if (class_2960.parse(a[1]) != null) return loot(class_2960.parse(a[1]));
                }
                case "0show" -> {
                    return show();
                }
                default -> {
                }
            }
        } catch (NumberFormatException e) {
            // the usage follows
        }
        return USAGE;
    }

    private static List<class_1657> players() { return List.of(client.field_1724, serverPlayer); }

    private static String give(String id, int count) {
        class_2960 key = class_2960.parse(id);
        class_1792 item = key == null ? null : class_7923.field_41178.get(key);
        if (item == null || item == class_1802.field_8162) return "no such item: " + id;
        if (count < 1) return USAGE;
        for (class_1657 p : players()) p.method_31548().insertStack(new class_1799(item, count));
        return "gave " + count + " " + key + " to both players";
    }

    /** A press: the crosshair target decides which callbacks fire; where all pass, the game's own action follows. */
    private static String mouse(boolean down, boolean attack) {
        (attack ? client.field_1690.field_1886 : client.field_1690.field_1904).setPressed(down);
        if (!down) return "released " + (attack ? "attack" : "use");
        StringBuilder out = new StringBuilder();
        class_239 target = crosshair();
        class_3965 block = target instanceof class_3965 b && b.method_17783() == class_239.class_240.field_1332 ? b : null;
        if (!attack) {
            bothSides("use", (p, w) -> {
                class_1269 result = block != null ? UseBlockCallback.EVENT.invoker().interact(p, w, MAIN, block) : PASS;
                if (result == PASS) result = UseItemCallback.EVENT.invoker().interact(p, w, MAIN).getResult();
                if (result == PASS) result = p.method_6047().method_7909().method_7836(w, p, MAIN).getResult();
                if (result == class_1269.field_5812) p.method_6104(MAIN);
                return result;
            }, out);
        } else if (target instanceof class_3966 hit) {
            class_1297 entity = hit.method_17782();
            if (bothSides("attack " + entity, (p, w) -> AttackEntityCallback.EVENT.invoker().interact(p, w, MAIN, entity, hit), out) == PASS) {
                // The damage is a fixed 1.0 whatever the player holds, whereas the game's attack
                // takes the held item's damage, the attack cooldown and enchantments into account.
                entity.method_5643(serverWorld.getDamageSources().method_48802(serverPlayer), 1.0f);
                out.append("the game attacks: ").append(entity);
            }
        } else if (block != null) {
            class_2338 pos = block.method_17777();
            class_2680 state = client.field_1687.method_8320(pos);
            if (bothSides("attack " + state + " at " + pos, (p, w) -> AttackBlockCallback.EVENT.invoker().interact(p, w, MAIN, pos, block.method_17780()), out) == PASS
                    && !client.field_1687.method_8320(pos).method_26215())
                out.append("the game would mine ").append(state).append(" at ").append(pos);
        } else {
            out.append("nothing in reach");
        }
        return out.toString().trim();
    }

    /** The client side first; unless it failed, the server side the same with the server player and world. */
    private static class_1269 bothSides(String what, BiFunction<class_1657, class_1937, class_1269> action, StringBuilder out) {
        class_1269 result = action.apply(client.field_1724, client.field_1687);
        out.append("client: ").append(what).append(" -> ").append(result).append('\n');
        if (result == class_1269.field_5814) return result;
        result = action.apply(serverPlayer, serverWorld);
        out.append("server: ").append(what).append(" -> ").append(result).append('\n');
        return result;
    }

    /** An entity within 3 blocks, else the block within reach. */
    private static class_239 crosshair() {
        class_746 p = client.field_1724;
        class_243 eye = p.method_5836(1.0f), look = p.method_5828(1.0f);
        class_3965 block = client.field_1687.method_17742(new class_3959(eye, eye.method_1019(look.method_1021(p.method_7337() ? 5.0 : 4.5)),
                class_3959.class_3960.field_17559, class_3959.class_242.field_1348, p));
        double reach = block.method_17783() == class_239.class_240.field_1333 ? 3.0 : Math.min(3.0, eye.method_1022(block.method_17784()));
        class_3966 entity = class_1675.method_18075(p, eye, eye.method_1019(look.method_1021(reach)),
                p.method_5829().method_18804(look.method_1021(reach)).method_1014(1.0), e -> !e.method_7325() && e.method_5863(), reach * reach);
        return entity != null ? entity : block;
    }

    /** The client tick, the server tick, a frame; 20 a second. */
    public static void tick() {
        long due = System.currentTimeMillis() + 50;
        class_3675.KEYS_DOWN.addAll(keysForNextTick);
        keysForNextTick.clear();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        class_3675.KEYS_DOWN.clear();

        serverPlayer.method_31548().field_7545 = client.field_1724.method_31548().field_7545;
        server.runTasks();
        for (class_1297 entity : new ArrayList<>(serverWorld.entities())) if (!entity.isRemoved()) entity.tick();
        serverWorld.entities().removeIf(class_1297::isRemoved);
        client.field_1724.tick();
        frame();
        try {
            Thread.sleep(Math.max(0, due - System.currentTimeMillis()));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void frame() {
        class_761.BOXES.clear();
        client.field_1773.camera.setPos(client.field_1724.method_5836(1.0f));
        class_9779 tickCounter = ignoreFreeze -> 1.0f;
        class_4587 matrices = new class_4587();
        WorldRenderContext context = new WorldRenderContext() {
            public class_4587 matrixStack() { return matrices; }

            public class_9779 tickCounter() { return tickCounter; }

            public class_4184 camera() { return client.field_1773.camera; }
        };
        WorldRenderEvents.AFTER_TRANSLUCENT.invoker().afterTranslucent(context);
        WorldRenderEvents.LAST.invoker().onLast(context);
        HudRenderCallback.EVENT.invoker().onHudRender(hud = new class_332(), tickCounter);
    }

    /** The game's own loot tables are not in the stand-in: each starts empty, then the mods modify it. */
    private static String loot(class_2960 id) {
        class_52.class_53 builder = new class_52.class_53();
        LootTableEvents.MODIFY.invoker().modifyLootTable(class_5321.of(id), builder, LootTableSource.VANILLA, new class_7225.class_7874() { });
        List<class_1799> loot = builder.build().roll(new Random());
        return loot.isEmpty() ? "nothing from " + id : "from " + id + ": " + loot;
    }

    private static String show() {
        frame();
        class_746 p = client.field_1724;
        StringBuilder out = new StringBuilder(String.format("player at %.2f %.2f %.2f looking %.1f %.1f, %s, slot %d%nHUD:%n",
                p.method_23317(), p.method_23318(), p.method_23321(), p.method_36454(), p.method_36455(),
                p.method_7337() ? "creative" : "survival", p.method_31548().field_7545));
        hud.drawn.forEach(line -> out.append("  ").append(line).append('\n'));
        out.append("world overlays:\n");
        class_761.BOXES.forEach(line -> out.append("  ").append(line).append('\n'));
        client.field_1769.cracks.values().forEach(c -> out.append("  crack stage ").append(c.getValue()).append(" at ").append(c.getKey()).append('\n'));
        for (class_1657 player : players()) {
            out.append(player == p ? "client" : "server").append(" inventory:");
            class_1661 inv = player.method_31548();
            for (int i = 0; i < inv.method_5439(); i++)
                if (!inv.method_5438(i).method_7960()) out.append(' ').append(i == 36 ? "offhand" : i).append(": ").append(inv.method_5438(i)).append(',');
            out.append('\n');
        }
        out.append("blocks other than the floor:\n");
        new TreeMap<>(serverWorld.blocks()).forEach((pos, state) -> {
            if (pos.method_10264() != -1 || !state.method_27852(class_2246.field_10340)) out.append("  ").append(pos).append(' ').append(state).append('\n');
        });
        out.append("entities:\n");
        for (class_1297 entity : serverWorld.entities()) {
            class_897<?> renderer = renderers.get(entity.getType());
            out.append("  ").append(entity).append(renderer == null ? "" : ", drawn by " + renderer.getClass().getSimpleName()).append('\n');
        }
        out.append("sounds and particles:\n");
        class_1937.RECORDED.forEach(line -> out.append("  ").append(line).append('\n'));
        class_1937.RECORDED.clear();
        return out.toString().trim();
    }
}
