// Stand-in for Minecraft's GameOptions: the mouse buttons, the HUD switch and the camera perspective.
package net.minecraft;

public class class_315 {
    public boolean field_1842;
    public final class_304 field_1886 = new class_304("key.attack", class_3675.class_307.MOUSE, 0, "key.categories.gameplay");
    public final class_304 field_1904 = new class_304("key.use", class_3675.class_307.MOUSE, 1, "key.categories.gameplay");
    public class_5498 perspective = class_5498.FIRST_PERSON;

    public class_5498 method_31044() { return perspective; }
}
