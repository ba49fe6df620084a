// Stand-in for Minecraft's WorldRenderer: crack stages by breaker id, and the boxes drawn this frame.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.joml.Vector3f;

public class class_761 {
    public static final List<String> BOXES = new ArrayList<>();
    public final Map<Integer, Map.Entry<class_2338, Integer>> cracks = new TreeMap<>();

    public void method_8569(int entityId, class_2338 pos, int stage) {
        if (stage < 0 || stage >= 10) cracks.remove(entityId);
        else cracks.put(entityId, Map.entry(pos, stage));
    }

    /**
     * Records a line of text in world coordinates instead of drawing the box's edges; only pure
     * green and pure red get colour names.
     */
    public static void method_22982(class_4587 matrices, class_4588 vertexConsumer, class_238 box, float red, float green, float blue, float alpha) {
        // Camera-relative, as in the game: the camera's place is added back
        class_243 c = class_310.method_1551().field_1773.camera.method_19326();
        Vector3f camera = new Vector3f((float) c.field_1352, (float) c.field_1351, (float) c.field_1350);
        Vector3f min = matrices.transform((float) box.minX, (float) box.minY, (float) box.minZ).add(camera);
        Vector3f max = matrices.transform((float) box.maxX, (float) box.maxY, (float) box.maxZ).add(camera);
        String colour = red == 0 && green == 1 && blue == 0 ? "green" : red == 1 && green == 0 && blue == 0 ? "red"
                : red + " " + green + " " + blue;
        BOXES.add(String.format("box %.2f %.2f %.2f to %.2f %.2f %.2f %s alpha %.1f", min.x, min.y, min.z, max.x, max.y, max.z, colour, alpha));
    }
}
