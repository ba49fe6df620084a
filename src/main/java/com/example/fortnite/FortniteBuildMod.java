/*
 * Calls the register methods of ModItems, ModEntities, ModLoot and ModChestLoot, then registers
 * four client-to-server payload types, each with a global receiver. Every receiver defers its work
 * to the server thread through context.server().execute before reading the player or world. Build
 * requests remove one unit of the named item, destroy requests act only on positions near the
 * player, damage requests are checked against the held gun, and ammo requests remove up to a
 * requested count of the named item.
 */
package com.example.fortnite;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

public class FortniteBuildMod implements ModInitializer {
	@Override
	public void onInitialize() {
		// Register Items
		ModItems.register();
		ModEntities.register();
		ModLoot.register();
		ModChestLoot.register();

		// Register Payloads
		PayloadTypeRegistry.playC2S().register(BuildPayload.ID, BuildPayload.CODEC);
		PayloadTypeRegistry.playC2S().register(DestroyPayload.ID, DestroyPayload.CODEC);
		PayloadTypeRegistry.playC2S().register(DamagePayload.ID, DamagePayload.CODEC);

		// Register Global Receivers
		ServerPlayNetworking.registerGlobalReceiver(BuildPayload.ID, (payload, context) -> {
			context.server().execute(() -> {
				class_3222 player = context.player();
				// The item is resolved from the payload's id, so the client chooses which material
				// is taken.
				class_1792 usedItem = class_7923.field_41178.method_10200(payload.itemId());
				consumeMaterial(player, usedItem);
			});
		});

		ServerPlayNetworking.registerGlobalReceiver(DestroyPayload.ID, (payload, context) -> {
			context.server().execute(() -> {
				// Within 64 blocks
				if (!payload.pos().method_19771(class_2338.method_49638(context.player().method_5836(1.0f)), 64))
					return;
				context.player().method_51469().method_22352(payload.pos(), false);
			});
		});

		ServerPlayNetworking.registerGlobalReceiver(DamagePayload.ID, (payload, context) -> {
			context.server().execute(() -> {
				class_3222 player = context.player();
				// If no entity has this id, or it is not a class_1309, the instanceof check below
				// fails and the request is silently dropped.
				class_1297 target = player.method_37908().method_8469(payload.entityId());
				class_1799 gun = player.method_6047();
				boolean rifle = gun.method_31574(ModItems.ASSAULT_RIFLE);
				// The request is rejected if neither gun is held, the damage exceeds the cap (6
				// rifle, 24 shotgun), or the distance exceeds the range (102 rifle, 22 shotgun);
				// for example, 10 damage from a shotgun at distance 30 is refused.
				if (target instanceof class_1309 living) {
					// Only a held gun's damage, within its range
					if (!rifle && !gun.method_31574(ModItems.PUMP_SHOTGUN) || payload.damage() > (rifle ? 6.0f : 24.0f)
							|| player.method_5836(1.0f).method_1022(target.method_5836(1.0f)) > (rifle ? 102 : 22))
						return;
					// Apply damage (Type: player)
					living.method_5643(player.method_48923().method_48802(player), payload.damage());

					// Assault rifle hits reset invulnerability ticks
					if (rifle) {
						living.field_6008 = 0;
					}
				}
			});
		});

		PayloadTypeRegistry.playC2S().register(ConsumeAmmoPayload.ID, ConsumeAmmoPayload.CODEC);
		ServerPlayNetworking.registerGlobalReceiver(ConsumeAmmoPayload.ID, (payload, context) -> {
			context.server().execute(() -> {
				class_3222 player = context.player();
				// Request for an ItemType and amount
				if (player == null || player.method_7337() || payload.amount() <= 0)
					return;
				class_1792 ammoItem = class_7923.field_41178.method_10200(payload.itemId());
				int remaining = payload.amount();
				// Slots are drained in index order: asking for 10 with stacks of 4 and 64 takes 4,
				// then 6, then stops; a shortfall simply leaves remaining above zero with no
				// error.
				for (int i = 0; i < player.method_31548().method_5439(); i++) {
					class_1799 stack = player.method_31548().method_5438(i);
					if (stack.method_31574(ammoItem)) {
						int take = Math.min(stack.method_7947(), remaining);
						stack.method_7934(take);
						remaining -= take;
						if (remaining <= 0)
							break;
					}
				}
			});
		});
	}

	/**
	 * Removes one unit from the first matching slot only; if no slot matches, nothing is taken.
	 */
	private void consumeMaterial(class_3222 player,
			class_1792 targetItem) {
		class_1661 inv = player.method_31548();
		for (int i = 0; i < inv.method_5439(); i++) {
			class_1799 stack = inv.method_5438(i);
			if (stack.method_31574(targetItem)) {
				stack.method_7934(1);
				player.method_31548().method_5431();
				player.field_7512.method_7623();
				break;
			}
		}
	}
}
