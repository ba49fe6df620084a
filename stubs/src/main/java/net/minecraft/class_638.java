// Stand-in for Minecraft's ClientWorld.
package net.minecraft;

import java.util.List;
import java.util.Map;

public class class_638 extends class_1937 {
    /**
     * Built from fixed blocks and entities.
     */
    public class_638(Map<class_2338, class_2680> blocks, List<class_1297> entities) { super(true, blocks, entities); }
}
