// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.List;
import java.util.Map;

public class class_3218 extends class_1937 {
    public class_3218(Map<class_2338, class_2680> blocks, List<class_1297> entities) { super(false, blocks, entities); }

    /**
     * Returns count here, where Minecraft's ServerWorld returns how many players were sent the
     * particles.
     */
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
        RECORDED.add(String.format("%d particles %s at %.2f %.2f %.2f", count, particle, x, y, z));
        return count;
    }
}
