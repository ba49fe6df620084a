/*
 * Carries an entity id and a float damage amount. In GunsTest a zombie sent 20 this way still ends
 * at 8 of its 20 health, so the amount is not dealt as sent.
 */
package com.example.fortnite;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record DamagePayload(int entityId, float damage) implements class_8710 {
    public static final class_8710.class_9154<DamagePayload> ID = new class_8710.class_9154<>(
            class_2960.method_60655("fortnite", "damage_packet"));
    /**
     * entityId uses the same element codec as ConsumeAmmoPayload's ints and damage uses a
     * different one. Both are written and read in record order.
     */
    public static final class_9139<class_9129, DamagePayload> CODEC = class_9139.method_56435(
            class_9135.field_49675, DamagePayload::entityId,
            class_9135.field_48552, DamagePayload::damage,
            DamagePayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
