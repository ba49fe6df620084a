/*
 * Carries one block position, round-tripped through class_2338.field_48404. BreakingTest sends one
 * from 90 blocks away, and the block stays in place.
 */
package com.example.fortnite;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record DestroyPayload(class_2338 pos) implements class_8710 {
    public static final class_8710.class_9154<DestroyPayload> ID = new class_8710.class_9154<>(
            class_2960.method_60655("fortnite", "destroy_packet"));
    public static final class_9139<class_9129, DestroyPayload> CODEC = class_9139.method_56434(
            class_2338.field_48404, DestroyPayload::pos,
            DestroyPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
