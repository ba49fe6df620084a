// Stand-in for Minecraft's ParticleManager: particles are recorded, not drawn.
package net.minecraft;

public class class_702 {
    public void method_3046(class_2338 pos, class_2680 state) {
        class_1937.RECORDED.add("block break particles of " + state + " at " + pos);
    }
}
