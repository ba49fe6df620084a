package com.example.fortnite.entity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5617;
import net.minecraft.class_953;

// Draws the thrown chug splash as its item
@Environment(EnvType.CLIENT)
public class ChugSplashRenderer extends class_953<ChugSplashEntity> {
    public ChugSplashRenderer(class_5617.class_5618 context) {
        super(context);
    }
}
