/*
 * Carries an item id and an amount in one payload. GunsTest sends the medium bullet's registry id
 * with an amount of -5, and a later 30-round reload still leaves just one bullet.
 */
package com.example.fortnite;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ConsumeAmmoPayload(int itemId, int amount) implements class_8710 {
    public static final class_8710.class_9154<ConsumeAmmoPayload> ID = new class_8710.class_9154<>(
            class_2960.method_60655("fortnite", "consume_ammo_packet"));
    /**
     * Writes itemId and then amount with the same element codec, and reads them back in that order
     * into the record constructor.
     */
    public static final class_9139<class_9129, ConsumeAmmoPayload> CODEC = class_9139.method_56435(
            class_9135.field_49675, ConsumeAmmoPayload::itemId,
            class_9135.field_49675, ConsumeAmmoPayload::amount,
            ConsumeAmmoPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
