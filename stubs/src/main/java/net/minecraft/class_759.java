// Stand-in for Minecraft's HeldItemRenderer: the held item is not drawn, so its equip animation has nothing to reset.
package net.minecraft;

public class class_759 {
    public void method_3215(class_1268 hand) {
    }
}
