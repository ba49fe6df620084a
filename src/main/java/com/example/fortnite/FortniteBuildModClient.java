/*
 * Adds two hitscan guns and a grid-snapped building system on the client side. The guns have
 * magazines, reserve ammo taken from the inventory and camera recoil. Built pieces take pickaxe
 * hits and collapse when nothing holds them up. onInitializeClient registers key bindings, HUD and
 * world-render hooks, attack and use callbacks, and two end-of-tick handlers; most per-tick work
 * (firing, reloading, build-mode switching, preview and placement) runs in the first tick handler.
 * Pieces are kept as position sets in the static builtPieces list, with hit points in pieceHealth.
 * destroyPiece removes a piece and calls checkFloatingPieces, which queues unsupported pieces in
 * collapsingPieces for handleCollapseTick to remove one at a time, while ammo use, placements,
 * block removals and hits are reported through ClientPlayNetworking payloads.
 */
package com.example.fortnite;

import com.example.fortnite.entity.ChugSplashRenderer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1675;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2482;
import net.minecraft.class_2510;
import net.minecraft.class_2680;
import net.minecraft.class_2771;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3489;
import net.minecraft.class_3532;
import net.minecraft.class_3675;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_746;
import net.minecraft.class_761;
import net.minecraft.class_7833;
import net.minecraft.class_7923;

import org.joml.Vector3f;
import org.lwjgl.glfw.GLFW;

/**
 * Client entrypoint whose instance fields are shared by all the lambdas registered in
 * onInitializeClient; ammo, build selection, preview and the piece lists are static, so every
 * reader sees one copy.
 */
@Environment(EnvType.CLIENT)
public class FortniteBuildModClient implements ClientModInitializer {

    /**
     * Ticks of muzzle particles still to emit: shootAR sets 5 and shootShotgun sets 10. The second
     * end-of-tick handler spawns one particle per tick and decrements until zero.
     */
    private int arFlashTicks = 0;
    private int shotgunFlashTicks = 0;
    /**
     * Recoil goal that each shot raises, by 1 for the rifle and 5 for the shotgun; the second LAST
     * world-render handler eases currentRecoil toward it and shrinks it every frame.
     */
    private float targetRecoil = 0;
    private float targetRecoilPitch = 0;
    private float currentRecoilPitch = 0;
    public static float adsProgress = 0.0f;
    
    // Reload system fields
    public static int reloadTimer = 0;
    /**
     * Rifle reload length in ticks; at the 20 ticks per second the inline comments assume, 60
     * gives the 3 s reload, and the same number is used as the rifle's cooldown display.
     */
    public static final int MAX_RELOAD_TIME = 60;
    private int reloadTicks = 0;
    private int maxReloadTicks = MAX_RELOAD_TIME; // 3 seconds for AR
    private boolean isReloading = false;
    private float recoil = 0.0f;
    private float recoilTarget = 0.0f;

    /**
     * Magazine capacities: a rifle reload tops arAmmo up to 30 in one step, while the shotgun
     * loads one shell per 20-tick cycle until shotgunAmmo reaches 5.
     */
    private int maxArAmmo = 30;
    private int maxShotgunAmmo = 5; // Fixed capacity
    private boolean isReloadingAR = false;
    private boolean isReloadingSG = false;
    /**
     * Ticks before the held trigger is honoured again: 4 after a rifle shot, 20 after a shotgun
     * shot and 10 after a dry-fire click.
     */
    private int shotDelay = 0;
    // Reserve ammo is taken directly from the player inventory.

    private static int arAmmo = 30; // Current ammo in AR mag
    private static int shotgunAmmo = 5; // Current ammo in SG
    /**
     * Counts down from 5 after a dry fire; the click sound plays when it reads 5 and again at 2,
     * so one empty trigger pull gives two clicks.
     */
    private static int emptyClickTimer = 0; // Sound feedback timer

    /**
     * The tick handler removes the head of this list every fourth tick while it holds anything and
     * destroys that piece.
     */
    private final List<Set<class_2338>> destructionQueue = new ArrayList<>();
    private int destructionTimer = 0;
    /**
     * Item type consumeMaterial last took one of; the placement step sends it in BuildPayload and
     * then resets it to null. When consumeMaterial returns early because method_7337() is true, it
     * stays null and no packet is sent.
     */
    private static class_1792 lastConsumedItem = null;
    private long breakCooldown = 0;
    private long lastAttackTime = 0;
    private int lastConsumedItemId = -1;

    /**
     * Shape chosen with Z, X, C or V. The ordinal matters because renderUI highlights slot ordinal
     * minus one: NONE (0) highlights nothing and WALL to ROOF map to slots 0 to 3.
     */
    @Environment(EnvType.CLIENT)
    enum Mode {
        NONE, WALL, FLOOR, STAIR, ROOF
    }

    /**
     * Material toggled with the pencil: WOOD selects the field_10161 family of blocks and 2 hit
     * points, BRICK the field_10104 family and 4.
     */
    @Environment(EnvType.CLIENT)
    enum Material {
        WOOD,
        BRICK
    }

    /**
     * Static build selection read by getTargets, getState, renderUI and consumeMaterial; it starts
     * as NONE, for which getTargets returns an empty array, so nothing can be placed until a shape
     * key is pressed.
     */
    private static Mode mode = Mode.NONE;
    private static Material mat = Material.WOOD;

    private boolean buildInventoryGiven = false;
    private class_304 reloadKey;
    private class_304 keyZ, keyX, keyC, keyV, tabKey;
    private long lastBreakTime = 0;
    private int breakClickCount = 0;
    private class_2338 lastBreakPos = null;

    /**
     * Stacks that enterBuildMode takes from hotbar slots 0 and 1 and the offhand; inventorySaved
     * guards them, so entering twice without exiting cannot overwrite the first saved set.
     */
    private class_1799 savedSlot0, savedSlot1, savedSlot2;
    private class_1799 savedOffhand = class_1799.field_8037;
    private boolean inventorySaved = false;
    private long lastBuildTime = 0;
    /**
     * Positions renderPreview marks with crack stage 5 every frame while in build mode; addCrack
     * replaces the whole content.
     */
    private Set<class_2338> crackedBlocks = new HashSet<>();
    private int arCooldown = 0;
    private float currentRecoil = 0;
    private float recoilDecay = 0.8f;
    private boolean inventoryRestored = false;
    /**
     * Pickaxe cooldown applied after each hit on a piece, so at most one hit counts per 10 ticks
     * however fast the player clicks.
     */
    private static final int BREAK_COOLDOWN_TICKS = 10;

    /**
     * Every placed piece as the set of its block positions. These sets are also the keys of
     * pieceHealth, and HashSet equality goes by content. Two pieces over the same positions
     * therefore share one health entry, and remove() takes out the first equal set.
     */
    private static List<Set<class_2338>> builtPieces = new ArrayList<>();
    /**
     * Remaining pickaxe hits per piece; the attack handler reads a missing entry as full health, 2
     * for wood and 4 for stone.
     */
    private static Map<Set<class_2338>, Integer> pieceHealth = new HashMap<>();
    /**
     * Pieces already taken out of builtPieces because nothing supports them, waiting for
     * handleCollapseTick, which destroys one every 4 ticks counted by collapseTimer.
     */
    private static List<Set<class_2338>> collapsingPieces = new ArrayList<>();
    private int collapseTimer = 0;
    /**
     * Rises by 0.1 per tick while a gun is held and drops straight to 0 for any other item.
     */
    private float equipProgress = 0.0f; // 0.0 to 1.0
    private Map<class_2338, Integer> buildHealth = new HashMap<>();
    
    /**
     * Pitch kick the tick handler applies each tick while it is above 0.05, shrinking it by 30%
     * after each application.
     */
    private float recoilVelocity = 0.0f;
    
    // Smooth visual recoil
    private float visualRecoil = 0.0f;
    private float lastVisualRecoil = 0.0f;

    /**
     * Grid-snapped anchor of the piece under the cursor, null when not previewing. getTargets,
     * getState, renderPreview and placement all derive positions from it, so it must be set before
     * any of them runs.
     */
    private static class_2338 previewPos = null;
    /**
     * Placement check cached by updatePreview and used only to colour the preview boxes; placement
     * itself calls canPlace(world, targets) again.
     */
    private static boolean canPlace = false;
    private static boolean buildMode = false;
    /**
     * Extra quarter turns, 0 to 3, applied to the player's facing with method_10170 in both
     * getTargets and getState, so the shape and the block facing turn together.
     */
    private static int rotation = 0;
    private static class_304 rotateKey;

    /**
     * Registers every binding and hook once at client start. The hooks then share this instance's
     * fields. Render hooks run once per frame and END_CLIENT_TICK hooks once per tick, and that
     * timing decides when shotDelay, reloadTimer, previewPos and the recoil values change.
     */
    public void onInitializeClient() {
        tabKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.build.toggle", class_3675.class_307.field_1668, GLFW.GLFW_KEY_TAB, "Fortnite"));
        
        reloadKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.build.reload", class_3675.class_307.field_1668, GLFW.GLFW_KEY_R, "Fortnite"));

        rotateKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.build.rotate", class_3675.class_307.field_1668, GLFW.GLFW_KEY_R, "Fortnite"));
        keyZ = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.build.wall", class_3675.class_307.field_1668, GLFW.GLFW_KEY_Z, "Fortnite"));
        keyX = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.build.floor", class_3675.class_307.field_1668, GLFW.GLFW_KEY_X, "Fortnite"));
        keyC = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.build.stair", class_3675.class_307.field_1668, GLFW.GLFW_KEY_C, "Fortnite"));
        keyV = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.build.roof", class_3675.class_307.field_1668, GLFW.GLFW_KEY_V, "Fortnite"));

		// Register Entity Renderer
		EntityRendererRegistry.register(ModEntities.CHUG_SPLASH, ChugSplashRenderer::new);

        // Runs every HUD frame: crosshair, ammo counter and out-of-ammo warning for the held gun,
        // then renderUI's build bar whatever the player holds.
        HudRenderCallback.EVENT.register((context, tickDelta) -> {
            class_310 client = class_310.method_1551();
            // Nothing is drawn without a player or while field_1842 is set; renderUI checks that
            // flag again on its own.
            if (client.field_1724 == null || client.field_1690.field_1842) return;

            class_1799 stack = client.field_1724.method_6047();
            boolean isAR = stack.method_31574(ModItems.ASSAULT_RIFLE);
            boolean isSG = stack.method_31574(ModItems.PUMP_SHOTGUN);

            // Crosshairs appear only in the view state for which method_31044().method_31034() is
            // true, and only for the two guns.
            if (client.field_1690.method_31044().method_31034() && (isAR || isSG)) {
                boolean aiming = client.field_1690.field_1904.method_1434(); // Right click
                int cx = client.method_22683().method_4486() / 2;
                int cy = client.method_22683().method_4502() / 2;
                int c = 0xFFFFFFFF;

                // Rifle crosshair is four 2-pixel bars around the centre. Gap and length are 10
                // and 10 at hip, or 4 and 6 while field_1904 is held. The 0.5 scale halves them on
                // screen, giving a 5-pixel gap at hip and a 2-pixel gap when aiming.
                if (isAR) {
                    // Slim crosshair
                    int gap = aiming ? 4 : 10; // Looser gap
                    int len = aiming ? 6 : 10;
                    c = 0xAAFFFFFF; // Semi-transparent white
                    
                    // Drawn at half scale around the screen center
                    var matrices = context.method_51448();
                    matrices.method_22903();
                    matrices.method_46416(cx, cy, 0);
                    matrices.method_22905(0.5f, 0.5f, 1f);

                    // Top
                    context.method_25294(-1, -gap - len, 1, -gap, c);
                    // Bottom
                    context.method_25294(-1, gap, 1, gap + len, c);
                    // Left
                    context.method_25294(-gap - len, -1, -gap, 1, c);
                    // Right
                    context.method_25294(gap, -1, gap + len, 1, c);
                    
                    // Pops the matrix pushed before the translate and scale, so the ammo text
                    // below is drawn at normal size and position.
                    matrices.method_22909();
                } else if (isSG) {
                    // Square outline
                    int size = aiming ? 20 : 30;
                    context.method_49601(cx - size/2, cy - size/2, size, size, c);
                }
            }
            
            // --- Ammo Counters ---
            String ammoText = "";
            // Counter shows magazine and capacity, such as 12 / 30. outOfAmmo needs an empty
            // magazine and no matching bullet item anywhere in the inventory, because with reserve
            // left a click starts a reload instead.
            boolean outOfAmmo = false;
            if (isAR) {
                ammoText = arAmmo + " / " + maxArAmmo;
                if (arAmmo <= 0 && getAmmoCount(client.field_1724, ModItems.MEDIUM_BULLET) <= 0) outOfAmmo = true;
            } else if (isSG) {
                ammoText = shotgunAmmo + " / " + maxShotgunAmmo;
                if (shotgunAmmo <= 0 && getAmmoCount(client.field_1724, ModItems.GUNPOWDER_BULLET) <= 0) outOfAmmo = true;
            }

            if (!ammoText.isEmpty()) {
                int w = client.method_22683().method_4486();
                int h = client.method_22683().method_4502();
                
                int color = outOfAmmo ? 0xFFFF0000 : 0xFFFFFF; // Red if empty
                
                // Bottom left
                context.method_25303(client.field_1772, ammoText, 10, h - 20, color);
                
                // Warning if Empty
                if (outOfAmmo) {
                    String warn = "OUT OF AMMO";
                    // Font width is halved to centre the warning horizontally, 20 pixels below the
                    // middle of the screen.
                    int tw = client.field_1772.method_1727(warn);
                    context.method_25303(client.field_1772, warn, w/2 - tw/2, h/2 + 20, 0xFFFF0000);
                }
            }

            // Build bar is drawn last, over the gun HUD, on every HUD frame.
            renderUI(context);
        });

        WorldRenderEvents.LAST.register(ctx -> {
            class_310 client = class_310.method_1551();
            if (client.field_1724 == null) return;

            if (visualRecoil > 0 && !client.field_1690.field_1842) {
                float alpha = ctx.tickCounter().method_60637(false);
                float interpolatedRecoil = class_3532.method_16439(alpha, lastVisualRecoil, visualRecoil);
                
                class_4587 matrices = ctx.matrixStack();
                // Rotate around the X axis; a negative angle pitches up
                matrices.method_22903();
                matrices.method_22907(class_7833.field_40714.rotationDegrees(-interpolatedRecoil * 2.0f)); 
                matrices.method_22909();
            }
        });

        // Draws the preview after translucent geometry each frame; renderPreview repeats its own
        // checks, so this guard only skips the call when there is no preview.
        WorldRenderEvents.AFTER_TRANSLUCENT.register(ctx -> {
            if (previewPos != null)
                renderPreview(ctx.matrixStack(), ctx.camera().method_19326());
        });

        // --- Mouse Input Override ---
        
        // Cancel entity attacks while holding a gun
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
             // With either gun in the hand that attacks, hitting an entity is cancelled; guns deal
             // damage only through the packets sent by shootAR and shootShotgun.
             class_1799 stack = player.method_5998(hand);
             if (stack.method_31574(ModItems.ASSAULT_RIFLE) || stack.method_31574(ModItems.PUMP_SHOTGUN)) {
                 return class_1269.field_5814; // Cancel
             }
             return class_1269.field_5811;
        });

        // BLOCK BREAKING & INTERACTION
        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> {
            // Guns never mine: the attack on a block is cancelled, and the tick handler fires from
            // the held field_1886 binding instead.
            class_1799 stack = player.method_5998(hand);
            
            // Shooting Override (Never Break Blocks if Gun Active)
            if (stack.method_31574(ModItems.ASSAULT_RIFLE) || stack.method_31574(ModItems.PUMP_SHOTGUN)) {
                 return class_1269.field_5814; // Cancel mining
            }

            // Block Interaction
            class_2680 s = world.method_8320(pos);
            // A block counts as built only if its type passes isValidBuildBlock and some entry of
            // builtPieces holds its position, so slabs or stairs placed outside this system get no
            // piece handling.
            boolean isBuild = isValidBuildBlock(s.method_26204()) && isPartOfAnyPiece(pos);

            if (isBuild) {
                 if (stack.method_31574(ModItems.PICKAXE)) {
                     // Check Pickaxe Cooldown
                     if (player.method_7357().method_7904(ModItems.PICKAXE)) return class_1269.field_5814;

                     // Custom Logic
                     Set<class_2338> hit = null;
                    // Takes the first piece that contains the hit position; isPartOfAnyPiece has
                    // already shown that one exists.
                    for (Set<class_2338> p : builtPieces) {
                        if (p.contains(pos)) { hit = p; break; }
                    }

                        if (hit != null) {
                            // Damage is applied only when world.field_9236 is set; in both cases
                            // the event returns field_5812 once a piece was found.
                            if (world.field_9236) {
                                // Apply Cooldown for Pickaxe (Visual)
                                player.method_7357().method_7906(ModItems.PICKAXE, BREAK_COOLDOWN_TICKS); // 0.5s

                                // DAMAGE LOGIC
                                boolean isStone = isStonePiece(world, hit);
                                int maxHP = isStone ? 4 : 2; // Stone needs 4 hits, Wood 2 hits
                                
                                // A piece with no health entry starts at maxHP. Wood: the first
                                // hit stores 1 and shows crack stage 5, and the second reaches 0
                                // and destroys the piece. Stone goes 3, 2, 1 with stages 3, 5, 8
                                // and breaks on the fourth hit.
                                int hp = pieceHealth.getOrDefault(hit, maxHP);
                                hp--;
                                
                                if (hp <= 0) {
                                    // DESTROY!
                                    destroyPiece(world, hit, isStone, player);
                                    checkFloatingPieces(world);
                                } else {
                                     pieceHealth.put(hit, hp);
                                     updateBreakProgress(hit, hp, maxHP);
                                     addParticles(pos, isStone);
                                     playSound(player, pos, isStone, false);
                                }
                            }
                            return class_1269.field_5812;
                        }
                 }
                 // ALWAYS Cancel on a built piece (to prevent vanilla/weird breaking)
                 return class_1269.field_5814; 
            }
            return class_1269.field_5811;
        });
        
        // Using a chug splash returns method_29237(stack, true) when field_9236 is set and
        // method_22430 otherwise; every other item also gets method_22430.
        UseItemCallback.EVENT.register((player, world, hand) -> {
            class_1799 stack = player.method_5998(hand);
            if (stack.method_31574(ModItems.CHUG_SPLASH)) {
                if (world.field_9236) {
                    return class_1271.method_29237(stack, true); // Animation Only
                }
                return class_1271.method_22430(stack);
            }

            // With the pencil in build mode, using it into the air flips mat between WOOD and
            // BRICK; the UseBlockCallback below does the same when the cursor is on a block.
            if (stack.method_31574(ModItems.PENCIL) && buildMode) {
                 if (world.field_9236) {
                     mat = mat == Material.WOOD ? Material.BRICK : Material.WOOD;
                 }
                 return class_1271.method_22430(stack);
            }
            return class_1271.method_22430(stack);
        });

        UseBlockCallback.EVENT.register((player, world, hand, hit) -> {
             class_1799 s = player.method_5998(hand);
             if (buildMode && s.method_31574(ModItems.PENCIL)) {
                 if (world.field_9236) mat= (mat == Material.WOOD ? Material.BRICK : Material.WOOD);
                 return class_1269.field_5812;
             }
             return class_1269.field_5811;
        });

        // Runs once per rendered frame, so recoil speed follows the frame rate. Each frame
        // currentRecoil moves 20% of the way to targetRecoil, targetRecoil loses 15%, and only the
        // change goes to pitch. After a shotgun shot from rest: frame 1 gives current 1.0, pitch
        // up 1.0, target 4.25; frame 2 gives current 1.65, up 0.65. When the shrinking target
        // drops below current, delta turns negative and the view drifts back down.
        WorldRenderEvents.LAST.register(context -> {
            class_310 client = class_310.method_1551();
            if (client.field_1724 == null) return;
            
            // Ease current recoil towards the target
            float oldRecoil = currentRecoil;
            currentRecoil += (targetRecoil - currentRecoil) * 0.2f; // Slower easing = Heavy feel
            targetRecoil *= 0.85f; // Snappier decay

             if (currentRecoil > 0.001f) {
                 float delta = currentRecoil - oldRecoil;
                 // Subtract pitch (Up = Negative Pitch)
                 client.field_1724.method_36457(client.field_1724.method_36455() - delta);
             } else {
                 // Snapping tiny values to zero stops the easing from moving pitch forever by
                 // small fractions.
                 currentRecoil = 0;
             }
        });

        // Main per-tick loop, and its order matters. First come recoil decay, the equip animation
        // and timers. Then reload completion, reload cancel and start, firing, dry-fire sound,
        // queued destruction, collapse and build-mode keys. Preview and placement come last. The
        // early returns for build mode off or no pencil in hand end the handler, so anything added
        // after them is skipped in those cases.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null) return;
            
            // Smoothly recover visual recoil
            lastVisualRecoil = visualRecoil;
            visualRecoil *= 0.85f; 
            if (visualRecoil < 0.01f) visualRecoil = 0;
            
            // --- APPLY SMOOTH RECOIL ---
            // Apply velocity to Pitch
            if (recoilVelocity > 0.05f) {
                 // Pull camera up (Negative Pitch is Up)
                 client.field_1724.method_36457(client.field_1724.method_36455() - recoilVelocity);
                 recoilVelocity *= 0.7f; // Dampen velocity fast
            }
            
            // recoil moves 40% toward recoilTarget each tick and the target shrinks by 40%;
            // recoilTarget is set by the shootAR(class_1657) and shootShotgun(class_1657)
            // overloads.
            recoil += (recoilTarget - recoil) * 0.4f;
            recoilTarget *= 0.6f;

            class_1799 mainHand = client.field_1724.method_6047();
            
            boolean isAR = mainHand.method_31574(ModItems.ASSAULT_RIFLE);
            boolean isSG = mainHand.method_31574(ModItems.PUMP_SHOTGUN);
            // Holding any item in the field_15537 tag or one of five listed stone items counts as
            // building; below, that blocks firing and reload start and cancels a running reload.
            boolean isWoodPlank = mainHand.method_31573(class_3489.field_15537);
            
            // Check for stone materials
            boolean isStone = mainHand.method_31574(class_1802.field_20412) ||
                              mainHand.method_31574(class_1802.field_20391) ||
                              mainHand.method_31574(class_1802.field_20390) ||
                              mainHand.method_31574(class_1802.field_20395) ||
                              mainHand.method_31574(class_1802.field_28859);

            boolean isBuilding = isWoodPlank || isStone;
            
            // --- EQUIP ANIMATION ---
            if (isAR || isSG) {
                // Rises by 0.1 per tick, reaching 1 after about ten ticks of holding a gun.
                if (equipProgress < 1.0f) equipProgress += 0.1f; // Quick raise
            } else {
                equipProgress = 0.0f;
            }


            // shotDelay counts down here, before the firing check, so a delay of 4 set on one tick
            // allows the next shot four ticks later: five rifle shots per 20 ticks.
            if (shotDelay > 0) shotDelay--;
            if (arCooldown > 0) arCooldown--;
            
            // Handle Reload Key
            if (reloadKey.method_1436()) {
                 client.field_1724.method_6104(class_1268.field_5808);
                 client.field_1773.field_4012.method_3215(class_1268.field_5808);
            }
            
            // While a gun reload runs, field_4012.method_3215 is called for the main hand on every
            // tick of the countdown.
            if (reloadTimer > 0) {
                reloadTimer--;
                if (isReloadingAR || isReloadingSG) {
                    client.field_1773.field_4012.method_3215(class_1268.field_5808);
                }
                if (reloadTimer == 0) {
                    if (isReloadingAR) {
                        // Finish Reload AR
                        int needed = maxArAmmo - arAmmo;
                        int avail = client.field_1724.method_7337() ? needed : getAmmoCount(client.field_1724, ModItems.MEDIUM_BULLET);
                        int reload = Math.min(needed, avail);
                        
                        if (reload > 0) {
                            consumeAmmoAmount(client.field_1724, ModItems.MEDIUM_BULLET, reload);
                            arAmmo += reload;
                            client.field_1724.method_5783(class_3417.field_14725.comp_349(), 1.0f, 2.0f); // Reload Done
                        }
                        isReloadingAR = false;
                    } else if (isReloadingSG) {
                        // Loop Reload SG (one shell per 20 ticks)
                        // Need to check if we have more and if we are full
                        int avail = client.field_1724.method_7337() ? 1 : getAmmoCount(client.field_1724, ModItems.GUNPOWDER_BULLET);
                        if (avail > 0) {
                            consumeAmmoAmount(client.field_1724, ModItems.GUNPOWDER_BULLET, 1);
                            shotgunAmmo++;
                            client.field_1724.method_5783(class_3417.field_14962, 1.0f, 1.2f); // Click sound
                            
                            // Check if we should continue
                            if (shotgunAmmo < maxShotgunAmmo && (client.field_1724.method_7337() || getAmmoCount(client.field_1724, ModItems.GUNPOWDER_BULLET) > 0)) {
                                reloadTimer = 20; // Next shell takes 1s (20 ticks)
                                client.field_1724.method_7357().method_7906(ModItems.PUMP_SHOTGUN, 20); // Keep icon visual
                            } else {
                                isReloadingSG = false;
                                client.field_1724.method_5783(class_3417.field_14725.comp_349(), 1.0f, 2.0f);
                            }
                        } else {
                            isReloadingSG = false;
                        }
                    }
                }
            }
            
            // Switching to another item or to building material drops a reload without loading
            // anything. With no reload active the timer is then cleared, so an old countdown can
            // never finish later.
            if (!isAR || isBuilding) isReloadingAR = false;
            if (!isSG || isBuilding) isReloadingSG = false;
            if (!isReloadingAR && !isReloadingSG) reloadTimer = 0;
            
            // Manual Reload Trigger (R Key or Auto Reload on Click)
            boolean inputReload = class_3675.method_15987(client.method_22683().method_4490(), GLFW.GLFW_KEY_R);
            // Holding field_1886 with an empty magazine also starts a reload, which is why a click
            // with reserve left reloads instead of dry-firing.
            boolean autoReload = client.field_1690.field_1886.method_1434() && ((isAR && arAmmo <= 0) || (isSG && shotgunAmmo <= 0));
            
            if (!isBuilding && (inputReload || autoReload)) {
                 // A reload starts only when no countdown is running, the magazine is not full,
                 // and reserve exists or method_7337() is true; the item cooldown is set to the
                 // same length as the timer.
                 if (reloadTimer <= 0) {
                      if (isAR && arAmmo < maxArAmmo && (client.field_1724.method_7337() || getAmmoCount(client.field_1724, ModItems.MEDIUM_BULLET) > 0)) {
                          isReloadingAR = true;
                          reloadTimer = MAX_RELOAD_TIME; // 3 Seconds
                          client.field_1724.method_7357().method_7906(ModItems.ASSAULT_RIFLE, MAX_RELOAD_TIME); // Cooldown visual
                      } else if (isSG && shotgunAmmo < maxShotgunAmmo && (client.field_1724.method_7337() || getAmmoCount(client.field_1724, ModItems.GUNPOWDER_BULLET) > 0)) {
                          isReloadingSG = true;
                          reloadTimer = 20; // 1 Second per shell
                          client.field_1724.method_7357().method_7906(ModItems.PUMP_SHOTGUN, 20);
                      }
                 }
            }
            
            // Firing needs field_1886 held, shotDelay spent and no building material in hand, so
            // holding the button fires repeatedly at the shotDelay rate for both guns.
            if (client.field_1690.field_1886.method_1434() && shotDelay <= 0 && !isBuilding) {
                 if (isSG) {
                     if (shotgunAmmo > 0) {
                         isReloadingSG = false; reloadTimer = 0; // Cancel Reload if shooting
                         shootShotgun(client);
                         shotgunAmmo--;
                         shotDelay = 20; // Cycle time
                     } else if (getAmmoCount(client.field_1724, ModItems.GUNPOWDER_BULLET) <= 0 && emptyClickTimer <= 0) {
                         emptyClickTimer = 5; // Sound frequency
                         shotDelay = 10; // Rate of fire for click
                     }
                 }
                 else if (isAR) {
                     if (arAmmo > 0) {
                         isReloadingAR = false; reloadTimer = 0; // Cancel Reload if shooting
                         shootAR(client);
                         arAmmo--;
                         shotDelay = 4; // Fast AR
                     } else if (getAmmoCount(client.field_1724, ModItems.MEDIUM_BULLET) <= 0 && emptyClickTimer <= 0) {
                         emptyClickTimer = 5;
                         shotDelay = 10;
                     }
                 }
            }
            
            // Emulate Empty Click Sound
            if (emptyClickTimer > 0) {
                 if (emptyClickTimer == 5 || emptyClickTimer == 2) {
                     client.field_1724.method_5783(class_3417.field_15015.comp_349(), 1.0f, 2.0f); // Dry fire sound
                 }
                 emptyClickTimer--;
            }

            // Queued pieces are destroyed one per 4 ticks, taking the first element;
            // destructionTimer only advances while the queue holds something.
            if (!destructionQueue.isEmpty()) {
                destructionTimer++;
                if (destructionTimer >= 4) {
                    Set<class_2338> piece = destructionQueue.remove(0);
                    destroyPiece(client.field_1687, piece, isStonePiece(client.field_1687, piece), client.field_1724);
                    destructionTimer = 0;
                }
            }
            // Collapse runs every tick before the build-mode checks, so pieces keep falling after
            // build mode is left.
            handleCollapseTick(client.field_1687, client.field_1724);

            // Full support check whenever field_6012 is a multiple of 20, so pieces whose
            // supporting terrain disappeared are queued without any pickaxe hit.
            if (client.field_1724.field_6012 % 20 == 0) checkFloatingPieces(client.field_1687);
            
            // Tab toggles build mode: enterBuildMode swaps in the build tools and exitBuildMode
            // puts the saved stacks back.
            if (tabKey.method_1436()) {
                buildMode = !buildMode;
                if (buildMode) enterBuildMode(client);
                else exitBuildMode(client);
            }
            
            // Handle Mode Switch regardless of state (auto-enter build mode)
            if (keyZ.method_1436()) {
                mode = Mode.WALL;
                if (!buildMode) { buildMode = true; enterBuildMode(client); }
            }
            if (keyX.method_1436()) {
                mode = Mode.FLOOR;
                if (!buildMode) { buildMode = true; enterBuildMode(client); }
            }
            if (keyC.method_1436()) {
                mode = Mode.STAIR;
                if (!buildMode) { buildMode = true; enterBuildMode(client); }
            }
            if (keyV.method_1436()) {
                mode = Mode.ROOF;
                if (!buildMode) { buildMode = true; enterBuildMode(client); }
            }

            // Customizable Rotation
            if (rotateKey.method_1436()) {
                 // Rotation cycles 0, 1, 2, 3, 0 and keeps its value after build mode is left.
                 rotation = (rotation + 1) % 4;
            }


            // Everything below is build-only; clearing previewPos here also makes renderPreview
            // and the AFTER_TRANSLUCENT hook draw nothing.
            if (!buildMode) {
                previewPos = null;
                return;
            }

            

            // Remaining pickaxe cooldown out of 500 ms, converted at 50 ms per tick: 320 ms left
            // becomes 6 ticks. Once 500 ms have passed, remain is not positive and no cooldown is
            // set.
            long remain = 500 - (System.currentTimeMillis() - breakCooldown);
            if (remain > 0) {
                int ticks = (int)(remain / 50);
                client.field_1724.method_7357().method_7906(ModItems.PICKAXE, ticks);
            }
            // Preview and placement need the pencil in the main hand; holding the pickaxe in build
            // mode clears the preview.
            if (!client.field_1724.method_6047().method_31574(ModItems.PENCIL)) {
                previewPos = null;
                return;
            }
            updatePreview(client);
            if (previewPos == null)
                return;
            long now = System.currentTimeMillis();
            class_2338[] targets = getTargets(client);
            // Placement needs field_1886 held, targets that pass canPlace and 100 ms since the
            // last placement, so holding the button places again every 100 ms.
            if (client.field_1690.field_1886.method_1434() && targets != null && canPlace(client.field_1687, targets)) {
                if (now - lastBuildTime < 100) // Fire rate limit
                    return;
                // Material is taken before placing, so when no item of the material is found
                // nothing is placed; the packet carries the item's raw id from
                // class_7923.field_41178.
                if (consumeMaterial(client)) {
                    place(client);
                    lastBuildTime = now;
                    
                    if (lastConsumedItem != null && client.field_1687.field_9236) {
                        int itemId = class_7923.field_41178.method_10206(lastConsumedItem);
                        ClientPlayNetworking.send(new BuildPayload(itemId));
                        lastConsumedItem = null;
                    }
                }
            }
        });

        // Emits the muzzle particles that shots request, one per tick while the flash counters
        // last, at a point 0.7 blocks along the look vector and 0.3 along right from the eye.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null || client.field_1687 == null) return;

            class_243 look = client.field_1724.method_5663();
            class_243 right = look.method_1036(new class_243(0, 1, 0)).method_1029();
            class_243 eyePos = client.field_1724.method_5836(1.0f);
            class_243 muzzlePos = eyePos.method_1019(look.method_1021(0.7)).method_1019(right.method_1021(0.3));

            if (arFlashTicks > 0) {
                client.field_1687.method_8406(class_2398.field_11251, muzzlePos.field_1352, muzzlePos.field_1351, muzzlePos.field_1350, 0, 0.05, 0);
                arFlashTicks--;
            }
            if (shotgunFlashTicks > 0) {
                client.field_1687.method_8406(class_2398.field_11237, muzzlePos.field_1352, muzzlePos.field_1351, muzzlePos.field_1350, 0, 0.1, 0);
                shotgunFlashTicks--;
            }
        });
    }
    /**
     * True for nine listed item constants; isMaterial uses it for its wood case.
     */
    private boolean isPlank(class_1799 s) {
        return s.method_31574(class_1802.field_8118) || s.method_31574(class_1802.field_8113) ||
               s.method_31574(class_1802.field_8191) || s.method_31574(class_1802.field_8842) ||
               s.method_31574(class_1802.field_8651) || s.method_31574(class_1802.field_8404) ||
               s.method_31574(class_1802.field_37507) || s.method_31574(class_1802.field_42687) ||
               s.method_31574(class_1802.field_40213);
    }

    /**
     * Puts a pencil in the slot whose index is field_7545 and a blueprint in element 0 of
     * field_7544.
     */
    private void giveTools(class_310 c) {
        class_1661 inv = c.field_1724.method_31548();
        class_1799 pencil = new class_1799(ModItems.PENCIL);
        inv.method_5447(inv.field_7545, pencil);
        class_1799 bp = new class_1799(ModItems.BLUEPRINT);
        inv.field_7544.set(0, bp);
    }

    private void set(Mode m) {
        buildMode = true;
        mode = m;
    }

    /**
     * Casts a ray 3 blocks from the eye along the view. When the hit type is field_1332 it takes
     * the position one step off the hit side, otherwise the block at the ray end. It then rounds
     * each coordinate to the nearest multiple of 3: 7 becomes 6 (2.33 rounds to 2), -4 becomes -3
     * and -5 becomes -6. All placements therefore share one 3-block grid.
     */
    private void updatePreview(class_310 c) {
        class_243 s = c.field_1724.method_5836(1.0f);
        class_243 e = s.method_1019(c.field_1724.method_5828(1.0f).method_1021(3.0));
        class_3965 h = c.field_1687.method_17742(new class_3959(s, e, class_3959.class_3960.field_17559,
                class_3959.class_242.field_1348, c.field_1724));
        class_2338 b = h.method_17783() == class_239.class_240.field_1332 ? h.method_17777().method_10093(h.method_17780()) : class_2338.method_49638(
                e);
        previewPos = new class_2338(Math.round(b.method_10263() / 3f) * 3, Math.round(b.method_10264() / 3f) * 3,
                Math.round(b.method_10260() / 3f) * 3);
        // Stairs are moved one block in the direction method_10153 gives for the player's
        // method_5735 value.
        if (mode == Mode.STAIR)
            previewPos = previewPos.method_10093(c.field_1724.method_5735().method_10153());
        canPlace = canPlace(c.field_1687, getTargets(c));
    }

    /**
     * Each target must be air (method_26215) or already a class_2482 block, otherwise the answer
     * is false at once. At least one of the 26 positions around any target must also be non-air,
     * so a piece cannot hang free of everything. An empty list gives false.
     */
    private boolean canPlace(class_1937 w, class_2338[] list) {
        boolean n = false;
        for (class_2338 p : list) {
            class_2680 state = w.method_8320(p);
            if (!state.method_26215() && !(state.method_26204() instanceof class_2482))
                return false;
            for (int x = -1; x <= 1; x++)
                for (int y = -1; y <= 1; y++)
                    for (int z = -1; z <= 1; z++)
                        if (x != 0 || y != 0 || z != 0)
                            if (!w.method_8320(p.method_10069(x, y, z)).method_26215())
                                n = true;
        }
        return n;
    }

    /**
     * Derives targets again from the current previewPos and records them as one new piece with 2
     * or 4 hit points by material. It then writes each chosen block state with flag 3.
     */
    private void place(class_310 c) {
        class_2338[] targets = getTargets(c);
        if (targets == null || targets.length == 0) return;

        Set<class_2338> newPiece = new HashSet<>(Arrays.asList(targets));
        builtPieces.add(newPiece);
        // Wood needs fewer hits
        pieceHealth.put(newPiece, mat == Material.WOOD ? 2 : 4);

        for (class_2338 p : targets) {
            class_2680 state = getState(c, p);
            c.field_1687.method_8652(p, state, 3);
            // Each stair is passed through method_26191 once per direction in field_11062 with
            // that neighbour's current state and written again, so its shape matches blocks
            // already present, including ones placed earlier in this loop.
            if (state.method_26204() instanceof class_2510) {
                class_2680 updated = state;
                for (class_2350 dir : class_2350.class_2353.field_11062) {
                    updated = updated.method_26191(dir, c.field_1687.method_8320(p.method_10093(dir)), c.field_1687, p, p.method_10093(dir));
                }
                c.field_1687.method_8652(p, updated, 3);
            }
        }
    }
    /**
     * Picks the block for one target from mat, mode and rotation. FLOOR gives sl with field_11501
     * set to field_12681; STAIR gives st facing d. ROOF gives sl on top and st around it. Any
     * other mode, in practice WALL, gives the full block b.
     */
    private class_2680 getState(class_310 c, class_2338 p) {
        var b = mat == Material.WOOD ? class_2246.field_10161 : class_2246.field_10104;
        var st = mat == Material.WOOD ? class_2246.field_10563 : class_2246.field_10089;
        var sl = mat == Material.WOOD ? class_2246.field_10119 : class_2246.field_10191;
        class_2350 d = c.field_1724.method_5735();
        // Turning d rotation times with method_10170 matches getTargets, so stair facing follows
        // the same rotation as the shape.
        for (int i = 0; i < rotation; i++) d = d.method_10170();
        if (mode == Mode.FLOOR)
            return sl.method_9564().method_11657(class_2482.field_11501,
                    class_2771.field_12681);
        if (mode == Mode.STAIR)
            return st.method_9564().method_11657(class_2510.field_11571, d);
        if (mode == Mode.ROOF) {
            // The position above previewPos is the roof cap; the eight ring positions get stairs
            // facing by dx and dz. Corners are tested first, so (1,1) takes the first branch,
            // (0,1) falls to the dz == 1 branch and (-1,0) to the final return.
            if (p.equals(previewPos.method_10084()))
                return sl.method_9564().method_11657(class_2482.field_11501,
                        class_2771.field_12681);
            int dx = p.method_10263() - previewPos.method_10263(), dz = p.method_10260() - previewPos.method_10260();
            if (dx == 1 && dz == 1)
                return st.method_9564().method_11657(class_2510.field_11571, class_2350.field_11043);
            if (dx == -1 && dz == 1)
                return st.method_9564().method_11657(class_2510.field_11571, class_2350.field_11034);
            if (dx == 1 && dz == -1)
                return st.method_9564().method_11657(class_2510.field_11571, class_2350.field_11039);
            if (dx == -1 && dz == -1)
                return st.method_9564().method_11657(class_2510.field_11571, class_2350.field_11035);
            if (dz == 1)
                return st.method_9564().method_11657(class_2510.field_11571, class_2350.field_11043);
            if (dz == -1)
                return st.method_9564().method_11657(class_2510.field_11571, class_2350.field_11035);
            if (dx == 1)
                return st.method_9564().method_11657(class_2510.field_11571, class_2350.field_11039);
            return st.method_9564().method_11657(class_2510.field_11571, class_2350.field_11034);
        }
        return b.method_9564();
    }

    /**
     * Returns nine positions for each shape, or an empty array when previewPos is null or mode is
     * NONE; it never returns null.
     */
    private class_2338[] getTargets(class_310 c) {
        if (previewPos == null) return new class_2338[0];
        class_2350 d = c.field_1724.method_5735();
        for (int i = 0; i < rotation; i++) d = d.method_10170();
        return switch (mode) {
            case WALL -> {
                // Wall sits two blocks from previewPos along d and is 3 wide by 3 high; it spreads
                // along x when d's axis is field_11051 and along z otherwise.
                class_2338 base = previewPos.method_10079(d, 2);
                class_2338[] pos = new class_2338[9];
                int i = 0;
                for (int y = 0; y < 3; y++)
                    for (int s = -1; s <= 1; s++)
                        pos[i++] = (d.method_10166() == class_2350.class_2351.field_11051) ? base.method_10069(s, y, 0) : base.method_10069(0, y, s);
                yield pos;
            }
            case FLOOR -> {
                class_2338[] pos = new class_2338[9];
                int i = 0;
                for (int x = -1; x <= 1; x++)
                    for (int z = -1; z <= 1; z++)
                        pos[i++] = previewPos.method_10069(x, 0, z);
                yield pos;
            }
            case STAIR -> {
                class_2338[] pos = new class_2338[9];
                int i = 0;
                // Three steps of three blocks: step s is moved s along d and by method_10086(s),
                // with the 3-wide spread on x or z chosen by d's axis as for walls.
                for (int s = 0; s < 3; s++) {
                    for (int t = -1; t <= 1; t++) {
                        class_2338 p = previewPos.method_10079(d, s).method_10086(s);
                        if (d.method_10166() == class_2350.class_2351.field_11051)
                            p = p.method_10069(t, 0, 0);
                        else
                            p = p.method_10069(0, 0, t);
                        pos[i++] = p;
                    }
                }
                yield pos;
            }
            // Roof: the eight horizontal neighbours of previewPos plus the position above it, with
            // previewPos itself left out; getState gives the last one the slab.
            case ROOF -> new class_2338[]{previewPos.method_10095(), previewPos.method_10072(), previewPos.method_10078(), previewPos.method_10067(),
                    previewPos.method_10069(1, 0, 1), previewPos.method_10069(-1, 0, 1), previewPos.method_10069(1, 0, -1),
                    previewPos.method_10069(-1, 0, -1), previewPos.method_10084()};
            default -> new class_2338[0];
        };
    }

    /**
     * Each frame draws a 1x1x1 box at every target, placed relative to the camera, green when the
     * cached canPlace is true and red otherwise, at 0.4 alpha. It then marks every crackedBlocks
     * position with stage 5 under the id method_5628 returns for the player.
     */
    private void renderPreview(class_4587 m, class_243 cam) {
        class_310 mc = class_310.method_1551();
        if (!buildMode) return;
        if (mc.field_1687 == null) return;
        // Player must be present
        if (mc.field_1724 == null) return;
        if(mc.field_1690.field_1842) return;
        
        if (previewPos == null) return;
        class_4588 vc = mc.method_22940().method_23000().getBuffer(class_1921.method_23594());
        class_2338[] targets = getTargets(mc);
        if (targets == null) return;
        for (class_2338 p : targets) {
            m.method_22903();
            m.method_22904(p.method_10263() - cam.field_1352, p.method_10264() - cam.field_1351, p.method_10260() - cam.field_1350);
            float r = canPlace ? 0 : 1, g = canPlace ? 1 : 0;
            class_761.method_22982(m, vc, new class_238(0, 0, 0, 1, 1, 1), r, g, 0, 0.4f);
            m.method_22909();
        }
        if (mc.field_1687 != null && mc.field_1724 != null)
            for (class_2338 p : crackedBlocks) mc.field_1769.method_8569(mc.field_1724.method_5628(), p, 5);
    }

    /**
     * Draws four shape icons and a material icon near the bottom right, scaled 1.3 in build mode
     * and 0.8 otherwise. Positions are divided by scale first so the bar stays anchored to the
     * corner: an 854-pixel-wide screen at 1.3 gives baseX 536 scaled units, about 697 pixels on
     * screen.
     */
    private void renderUI(class_332 ctx) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1690.field_1842) return;
        float scale = buildMode ? 1.3f : 0.8f;
        ctx.method_51448().method_22903();
        ctx.method_51448().method_22905(scale, scale, 1f);
        int baseX = (int) (mc.method_22683().method_4486() / scale - 120), y = (int) (mc.method_22683().method_4502() / scale - 60);
        class_1799[] items = {new class_1799(class_1802.field_8118), new class_1799(class_1802.field_8320),
                new class_1799(class_1802.field_8212), new class_1799(class_1802.field_8663)};
        for (int i = 0; i < 4; i++) {
            int x = baseX + i * 22;
            ctx.method_25294(x, y, x + 20, y + 20, 0x88000000); ctx.method_51427(items[i], x + 2, y + 2);
            // Outline marks slot mode.ordinal() - 1: WALL 0, FLOOR 1, STAIR 2, ROOF 3; NONE
            // matches no slot.
            if (i == mode.ordinal() - 1) ctx.method_49601(x, y, 20, 20, 0xFFFFFFFF);
        }
        // Material icon sits 95 units right of baseX, just past the fourth slot, which ends at
        // baseX + 86.
        ctx.method_51427(new class_1799(mat == Material.WOOD ? class_1802.field_8118 : class_1802.field_20390), baseX + 95, y);
        ctx.method_51448().method_22909();
    }
    
    /**
     * Takes one item from the first slot, in index order, whose item is in validItems and records
     * its type in lastConsumedItem. When method_7337() is true it succeeds without touching the
     * inventory or lastConsumedItem. With no match it returns false and nothing is placed.
     */
    private boolean consumeMaterial(class_310 client) {
        if (client.field_1724 == null) return false;
        if (client.field_1724.method_7337()) return true;
        
        class_1661 inv = client.field_1724.method_31548();
        List<class_1792> validItems = mat == Material.WOOD ? 
            Arrays.asList(
                class_1802.field_8118, class_1802.field_8113, class_1802.field_8191, 
                 class_1802.field_8842, class_1802.field_8651, class_1802.field_8404,
                 class_1802.field_37507, class_1802.field_42687, class_1802.field_40213,
                 class_1802.field_22031, class_1802.field_22032
            ) : 
            Arrays.asList(class_1802.field_20390, class_1802.field_20412, class_1802.field_20391, class_1802.field_20407, class_1802.field_20401, class_1802.field_20394);
            
        for (int i = 0; i < inv.method_5439(); i++) {
             class_1799 s = inv.method_5438(i);
             if (validItems.contains(s.method_7909())) {
                  lastConsumedItem = s.method_7909();
                  s.method_7934(1);
                  return true;
             }
        }
        return false;
    }
    /**
     * Stores method_7972() of slots 0 and 1 and of the offhand, then puts pencil, pickaxe and
     * blueprint there and sets field_7545 to 0. It returns early while a set is stored, so
     * repeated entries never overwrite it.
     */
    private void enterBuildMode(class_310 client) {
        if (client.field_1724 == null) return;
        if (inventorySaved) return;
        class_1661 inv = client.field_1724.method_31548();
        savedSlot0 = inv.method_5438(0).method_7972(); savedSlot1 = inv.method_5438(1).method_7972();
        savedOffhand = client.field_1724.method_6079().method_7972(); inventorySaved = true;
        inv.method_5447(0, new class_1799(ModItems.PENCIL)); inv.method_5447(1, new class_1799(ModItems.PICKAXE));
        client.field_1724.method_6122(class_1268.field_5810, new class_1799(ModItems.BLUEPRINT));
        inv.field_7545 = 0; inventoryRestored = false;
    }

    /**
     * Empties slots 0 and 1 and the offhand, puts the stored stacks back, then clears the preview
     * and build mode. Without an earlier enterBuildMode it returns at once and leaves buildMode as
     * the caller set it.
     */
    private void exitBuildMode(class_310 client) {
        if (client.field_1724 == null || !inventorySaved) return;
        class_1661 inv = client.field_1724.method_31548();
        inv.method_5447(0, class_1799.field_8037); inv.method_5447(1, class_1799.field_8037);
        client.field_1724.method_6122(class_1268.field_5810, class_1799.field_8037);
        if (savedSlot0 != null) inv.method_5447(0, savedSlot0);
        if (savedSlot1 != null) inv.method_5447(1, savedSlot1);
        if (savedOffhand != null) client.field_1724.method_6122(class_1268.field_5810, savedOffhand);
        previewPos = null; inventorySaved = false; inventoryRestored = true; buildMode = false;
    }

    /**
     * False for a stack where method_7960 is true; true for planks, three stone item constants and
     * both bullet items.
     */
    private boolean isMaterial(class_1799 s) {
        if (s.method_7960()) return false;
        class_1792 item = s.method_7909();
        return isPlank(s) || item == class_1802.field_20390 || item == class_1802.field_20412 || item == class_1802.field_20391 || item == ModItems.MEDIUM_BULLET ||
               item == ModItems.GUNPOWDER_BULLET;
    }

    /**
     * Nine positions forming a 3x3 horizontal square centred on p.
     */
    private class_2338[] getBreakTargets(class_2338 p) {
        class_2338[] l = new class_2338[9];
        int i = 0;
        for (int x = -1; x <= 1; x++)
            for (int z = -1; z <= 1; z++)
                l[i++] = p.method_10069(x, 0, z);
        return l;
    }

    /**
     * Breadth-first flood fill from start over the six face neighbours, following only the six
     * block types of both materials. start is included whatever block it holds, and the set grows
     * until no new matching neighbour remains; with no world loaded the result is empty.
     */
    private Set<class_2338> getConnectedBuild(class_2338 start) {
        Set<class_2338> result = new HashSet<>();
        Queue<class_2338> queue = new LinkedList<>();
        class_310 client = class_310.method_1551(); if (client.field_1687 == null) return result;
        queue.add(start); result.add(start);
        while (!queue.isEmpty()) {
            class_2338 curr = queue.poll();
            for (class_2350 dir : class_2350.values()) {
                class_2338 next = curr.method_10093(dir);
                if (!result.contains(next)) {
                    var s = client.field_1687.method_8320(next);
                    if (s.method_27852(class_2246.field_10161) || s.method_27852(class_2246.field_10104) ||
                        s.method_27852(class_2246.field_10563) || s.method_27852(class_2246.field_10089) ||
                        s.method_27852(class_2246.field_10119) || s.method_27852(class_2246.field_10191)) {
                        result.add(next); queue.add(next);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Replaces crackedBlocks with the build connected to pos, so only one connected build shows
     * cracks at a time.
     */
    private void addCrack(class_2338 pos) { 
        crackedBlocks.clear(); 
        for (class_2338 p : getConnectedBuild(pos)) crackedBlocks.add(p); 
    }

    // --- AR LOGIC (Hitscan + Simple Recoil) ---
    private void shootAR(class_310 client) {
        // Adds 1 to targetRecoil and sets 5 flash ticks, then hitscans up to 100 blocks. The ray
        // end is pulled back to the first block hit, and class_1675.method_18075 searches for a
        // matching entity on that shorter segment. The search box is the player's box swept along
        // the look and grown by 0.5. A hit sends 6 damage through DamagePayload and spawns five
        // class_2390 particles at the hit point.
        class_746 player = client.field_1724;
        if (player == null) return;

        targetRecoil += 1.0f;
        arFlashTicks = 5; // Muzzle flash duration
        
        player.method_5783(class_3417.field_14600, 0.8f, 1.5f);
        
        // Muzzle Flash Offset
        class_243 look = player.method_5663();
        class_243 cameraPos = player.method_5836(1.0f);
        class_243 right = look.method_1036(new class_243(0, 1, 0)).method_1029();
        class_243 muzzlePos = cameraPos.method_1019(look.method_1021(0.7)).method_1019(right.method_1021(0.3));

        player.method_37908().method_8406(class_2398.field_11248, muzzlePos.field_1352, muzzlePos.field_1351, muzzlePos.field_1350, look.field_1352 * 0.1, look.field_1351 * 0.1, look.field_1350 * 0.1);

        // Hitscan Logic
        double range = 100.0;
        class_243 end = cameraPos.method_1019(look.method_1021(range));
        end = firstBlockHit(player, cameraPos, end); // not through blocks
        
        class_3966 hit = class_1675.method_18075(
                player, cameraPos, end,
                player.method_5829().method_18804(look.method_1021(range)).method_1014(0.5),
                entity -> !entity.method_7325() && entity.method_5863(), range * range
        );

        if (hit != null && hit.method_17782() != null) {
            sendDamagePacket(hit.method_17782().method_5628(), 6.0f); // 6.0 Damage (3 Hearts)
            for(int i=0; i<5; i++) player.method_37908().method_8406(new class_2390(new Vector3f(1.0f, 0.0f, 0.0f), 1.0f), hit.method_17784().field_1352, hit.method_17784().field_1351, hit.method_17784().field_1350, (player.method_59922().method_43058()-0.5)*0.1, (player.method_59922().method_43058())*0.1, (player.method_59922().method_43058()-0.5)*0.1);
        }
    }

    // --- SHOTGUN LOGIC (Hitscan Spread + Simple Recoil) ---
    private void shootShotgun(class_310 client) {
         // Adds 5 to targetRecoil and sets 10 flash ticks. Eight pellets each follow the look
         // vector plus a random offset of up to 0.1 per axis, normalized, over 20 blocks and stop
         // at the first block. The spread grows with distance while damage shrinks.
         class_746 player = client.field_1724;
         if (player == null) return;
         
         targetRecoil += 5.0f; // Heavy kick
         shotgunFlashTicks = 10; // Wide Flash
         
         player.method_5783(class_3417.field_15152.comp_349(), 1.0f, 1.0f);

         int pellets = 8;
         class_243 look = player.method_5663();
         class_243 right = look.method_1036(new class_243(0, 1, 0)).method_1029();
         class_243 start = player.method_5836(1.0f);

         // Muzzle Position (offset forward and to the right)
         class_243 muzzlePos = start.method_1019(look.method_1021(0.5)).method_1019(right.method_1021(0.3)); 

         // Muzzle Flash
         for(int i=0; i<pellets; i++) {
             // Smoke from muzzle
             player.method_37908().method_8406(class_2398.field_11240, muzzlePos.field_1352, muzzlePos.field_1351, muzzlePos.field_1350, 
                (look.field_1352 + (player.method_59922().method_43057()-0.5)*0.4)*0.3,
                (look.field_1351 + (player.method_59922().method_43057()-0.5)*0.4)*0.3, 
                (look.field_1350 + (player.method_59922().method_43057()-0.5)*0.4)*0.3);
         }
         
         // Pellet damage is summed and sent for the last living entity hit
         float totalDamage = 0;
         class_1309 targetedEntity = null;

         for (int i=0; i<pellets; i++) {
             double spread = 0.2;
             class_243 dir = look.method_1031((player.method_59922().method_43058() - 0.5) * spread, (player.method_59922().method_43058() - 0.5) * spread, (player.method_59922().method_43058() - 0.5) * spread).method_1029();
             double range = 20.0;
             class_243 end = start.method_1019(dir.method_1021(range));
             end = firstBlockHit(player, start, end);
             
             class_3966 hit = class_1675.method_18075(
                player, start, end,
                player.method_5829().method_18804(dir.method_1021(range)).method_1014(0.5),
                entity -> !entity.method_7325() && entity.method_5863(), range*range
             );
             
             // Only class_1309 entities count; each hit pellet replaces targetedEntity and adds
             // its damage to the shared total.
             if (hit != null && hit.method_17782() instanceof class_1309 living) {
                 targetedEntity = living; // Target for packet
                 double dist = start.method_1022(hit.method_17784());
                 // Damage falls linearly from 2 at the muzzle to 0 at 20 blocks: a hit at 5 blocks
                 // deals (1 - 5/20) * 2 = 1.5, and eight such pellets total 12. One pellet at 19.5
                 // blocks gives 0.05, under the 0.1 threshold, so no packet is sent.
                 float pelletDamage = (float) Math.max(0.0, 1.0 - dist / range) * 2.0f;
                 // Hits within 0.25 below method_23318() plus method_18381(method_18376()) get 1.5
                 // times damage and an extra particle, so the 1.5 example above becomes 2.25.
                 if (hit.method_17784().field_1351 > (living.method_23318() + living.method_18381(living.method_18376()) - 0.25)) {
                     pelletDamage *= 1.5f;
                     player.method_37908().method_8406(class_2398.field_11205, hit.method_17784().field_1352, hit.method_17784().field_1351, hit.method_17784().field_1350, 0, 0.2, 0);
                 }
                 player.method_37908().method_8406(class_2398.field_11209, hit.method_17784().field_1352, hit.method_17784().field_1351, hit.method_17784().field_1350, 0, 0.1, 0);
                 totalDamage += pelletDamage;
             }
         }

         if (targetedEntity != null && totalDamage > 0.1f) {
             sendDamagePacket(targetedEntity.method_5628(), totalDamage);
         }
    }
    
    // Where the ray from start to end first meets a block, else end
    private class_243 firstBlockHit(class_1657 player, class_243 start, class_243 end) {
        return player.method_37908().method_17742(new class_3959(start, end, class_3959.class_3960.field_17559, class_3959.class_242.field_1348, player)).method_17784();
    }

    /**
     * Damage is only requested from the server; none is applied locally.
     */
    private void sendDamagePacket(int entityId, float amount) {
        ClientPlayNetworking.send(new DamagePayload(entityId, amount));
    }
    
    /**
     * Sums the stack counts of every slot holding the item, by index up to method_5439(); the
     * result is 0 when none is found.
     */
    private int getAmmoCount(class_1657 player, class_1792 item) {
        int count = 0;
        for(int i=0; i<player.method_31548().method_5439(); i++) {
             var s = player.method_31548().method_5438(i);
             if (s.method_31574(item)) count += s.method_7947();
        }
        return count;
    }

    /**
     * Takes up to amount items from matching slots in index order, emptying earlier stacks first,
     * and returns at once when method_7337() is true, so no packet is sent then. The payload
     * carries the requested amount, which equals what was removed because both callers ask for no
     * more than getAmmoCount reported.
     */
    private void consumeAmmoAmount(class_1657 player, class_1792 item, int amount) {
        if (player.method_7337()) return;
        int remaining = amount;
        for(int i=0; i<player.method_31548().method_5439(); i++) {
             var s = player.method_31548().method_5438(i);
             if (s.method_31574(item)) {
                 int take = Math.min(s.method_7947(), remaining);
                 s.method_7934(take);
                 remaining -= take;
                 if (remaining <= 0) break;
             }
        }
        // Sync consumption with server
        int rawId = class_7923.field_41178.method_10206(item);
        ClientPlayNetworking.send(new ConsumeAmmoPayload(rawId, amount));
    }
    // --- DESTRUCTION ---
    private boolean isStonePiece(class_1937 world, Set<class_2338> piece) {
        for (class_2338 p : piece) {
            class_2680 s = world.method_8320(p);
            return s.method_27852(class_2246.field_10104) || 
                   s.method_27852(class_2246.field_10089) || 
                   s.method_27852(class_2246.field_10191);
        }
        return false;
    }

    /**
     * Four sounds chosen by stone or wood and break or hit, played at pos for the player at volume
     * and pitch 1.
     */
    private void playSound(class_1657 player, class_2338 pos, boolean stone, boolean breaking) {
        var sound = stone ? (breaking ? class_3417.field_15026 : class_3417.field_14658)
                          : (breaking ? class_3417.field_15215 : class_3417.field_14808);
        player.method_37908().method_8396(player, pos, sound, class_3419.field_15245, 1.0f, 1.0f);
    }

    private void addParticles(class_2338 pos, boolean stone) {
        class_2680 s = stone ? class_2246.field_10104.method_9564() : class_2246.field_10161.method_9564();
        class_310.method_1551().field_1713.method_3046(pos, s);
    }

    /**
     * Stage is 10 - (int)(hp / max * 10), clamped to 0 to 9: hp 1 of 2 gives 5, hp 3 of 4 gives 3,
     * hp 1 of 4 gives 8. Each block uses its own hashCode as the id, the same id destroyPiece
     * passes with -1 to clear the crack.
     */
    private void updateBreakProgress(Set<class_2338> piece, int hp, int max) {
        int progress = 10 - (int)((float)hp / max * 10);
        if (progress > 9) progress = 9;
        if (progress < 0) progress = 0;

        class_310 mc = class_310.method_1551();
        for (class_2338 p : piece) {
            mc.field_1769.method_8569(p.hashCode(), p, progress);
        }
    }

    /**
     * For each position it sends DestroyPayload when field_9236 is set, sets the block to
     * field_10124's default state, clears its crack and spawns particles. It then plays the break
     * sound at the first position, which throws NoSuchElementException for an empty set. Finally
     * it removes the piece from builtPieces and pieceHealth and runs the support check, which can
     * queue more pieces to collapse.
     */
    private void destroyPiece(class_1937 world, Set<class_2338> piece, boolean stone, class_1657 player) {
        for (class_2338 p : piece) {
            if (world.field_9236) ClientPlayNetworking.send(new DestroyPayload(p));
            world.method_8501(p, class_2246.field_10124.method_9564());
            
            // Reset crack visual
            class_310.method_1551().field_1769.method_8569(p.hashCode(), p, -1);

            addParticles(p, stone);
        }
        playSound(player, piece.iterator().next(), stone, true);
        builtPieces.remove(piece);
        pieceHealth.remove(piece);
        checkFloatingPieces(world);
    }

    /**
     * Marks pieces that touch terrain as grounded, then keeps adding pieces supported by a marked
     * one until a pass adds nothing. Support thus spreads through chains: a wall on a grounded
     * floor, then a roof on that wall. Unmarked pieces leave builtPieces and pieceHealth and are
     * queued for collapse; after that, pickaxe hits no longer treat them as pieces.
     */
    private void checkFloatingPieces(class_1937 world) {
        Set<Set<class_2338>> ground = new HashSet<>();
        for (Set<class_2338> piece : builtPieces) {
             if (isGrounded(piece, world)) ground.add(piece);
        }
        boolean added = true;
        while(added) {
            added = false;
            for (Set<class_2338> piece : builtPieces) {
                if (ground.contains(piece)) continue;
                if (isSupportedBy(piece, ground)) {
                    ground.add(piece);
                    added = true;
                }
            }
        }
        // The iterator's own remove is used because builtPieces changes while it is walked;
        // removing through the list inside a for-each loop would throw
        // ConcurrentModificationException.
        Iterator<Set<class_2338>> it = builtPieces.iterator();
        while(it.hasNext()) {
            Set<class_2338> piece = it.next();
            if (!ground.contains(piece)) {
                startGradualDestruction(world, piece);
                it.remove();
                pieceHealth.remove(piece);
            }
        }
    }

    /**
     * True as soon as method_19771 holds at 1.5 for any block of target and any block of any
     * support piece; the cost grows with the number of pieces times their block counts.
     */
    private boolean isSupportedBy(Set<class_2338> target, Set<Set<class_2338>> supportSet) {
        for (Set<class_2338> support : supportSet) {
            for (class_2338 t : target) {
                for (class_2338 s : support) {
                     if (t.method_19771(s, 1.5)) return true; 
                }
            }
        }
        return false; 
    }

    private boolean isPartOfAnyPiece(class_2338 pos) { for (Set<class_2338> p : builtPieces) if(p.contains(pos)) return true; return false; }

    /**
     * Every fourth tick destroys one queued piece: the one whose first iterated position has the
     * lowest y. destroyPiece and the check after it can queue further pieces, so a tall
     * unsupported build comes down over several rounds.
     */
    private void handleCollapseTick(class_1937 world, class_1657 player) {
        if (collapsingPieces.isEmpty()) return;
        collapseTimer++;
        if (collapseTimer >= 4) { 
            collapseTimer = 0;
            Set<class_2338> lowest = collapsingPieces.stream().min((p1, p2) -> Integer.compare(p1.iterator().next().method_10264(), p2.iterator().next().method_10264())).orElse(null);
            if (lowest != null) {
                 collapsingPieces.remove(lowest);
                 destroyPiece(world, lowest, isStonePiece(world, lowest), player);
                 checkFloatingPieces(world);
            }
        }
    }

    /**
     * Accepts the two full-block types plus any class_2482 or class_2510 block, whatever its
     * material.
     */
    private boolean isValidBuildBlock(class_2248 b) {
        return b == class_2246.field_10161 || b == class_2246.field_10104 || 
               b instanceof class_2482 || b instanceof class_2510;
    }

    /**
     * True if any of the 27 positions around any block of the structure, the block itself
     * included, is non-air, not method_45474 and not a build-type block. Touching terrain counts
     * as grounded; touching other pieces does not.
     */
    private boolean isGrounded(Set<class_2338> structure, class_1937 world) {
        for (class_2338 pos : structure) {
            for (int x = -1; x <= 1; x++) {
                for (int y = -1; y <= 1; y++) {
                    for (int z = -1; z <= 1; z++) {
                         class_2338 check = pos.method_10069(x, y, z);
                         class_2680 s = world.method_8320(check);
                         if (!s.method_26215() && !s.method_45474() && !isValidBuildBlock(s.method_26204())) 
                             return true;
                    }
                }
            }
        }
        return false; 
    }

    /**
     * For each of the six neighbours of brokenPos that holds a build-type block, floods the
     * connected build and queues it for collapse when it touches no terrain.
     */
    private void triggerCollapseCheck(class_1937 world, class_2338 brokenPos) {
        for (class_2350 dir : class_2350.values()) {
            class_2338 neighbor = brokenPos.method_10093(dir);
             if (isValidBuildBlock(world.method_8320(neighbor).method_26204())) {
                 Set<class_2338> connected = getConnectedBuild(neighbor);
                 if (!isGrounded(connected, world)) {
                     startGradualDestruction(world, connected);
                 }
            }
        }
    }

    /**
     * Adds the set only once: equality goes by content, so a set equal to one already queued is
     * skipped.
     */
    private void startGradualDestruction(class_1937 world, Set<class_2338> connected) {
        if (!collapsingPieces.contains(connected)) collapsingPieces.add(connected);
    }

    /**
     * Sets recoilTarget to 8; the tick handler eases recoil toward it by 40% per tick while the
     * target shrinks by 40%.
     */
    private void shootShotgun(class_1657 player) {
         recoilTarget = 8.0f; 
    }

    /**
     * Works like the shotgun overload, with a target of 3.
     */
    private void shootAR(class_1657 player) {
        recoilTarget = 3.0f;
    }
    
    /**
     * Does nothing while isReloading is set or when there is no player. Only a held rifle sets
     * isReloading, loads reloadTicks from maxReloadTicks (60) and calls method_6104 for the main
     * hand.
     */
    private void startReload(class_310 client) {
        if (isReloading || client.field_1724 == null) return;
        class_1799 s = client.field_1724.method_6047();
        if (s.method_31574(ModItems.ASSAULT_RIFLE)) {
             isReloading = true;
             reloadTicks = maxReloadTicks;
             client.field_1724.method_6104(class_1268.field_5808);
        }
    }

}
