// Stand-in for Minecraft's ScreenHandler. Each player keeps its own inventory in the stand-in: nothing is sent.
package net.minecraft;

public class class_1703 {
    public void method_7623() {
    }
}
