// Stand-in for Minecraft's ProjectileUtil: the nearest entity that a segment passes through.
package net.minecraft;

import java.util.function.Predicate;

public class class_1675 {
    /** The client and the server player are one entity to the game: they share an id, and neither is hit. */
    public static class_3966 method_18075(class_1297 entity, class_243 min, class_243 max, class_238 box,
            Predicate<class_1297> predicate, double maxDistance) {
        double best = maxDistance;
        class_3966 hit = null;
        for (class_1297 e : entity.method_37908().method_8390(class_1297.class, box, predicate)) {
            if (e.method_5628() == entity.method_5628()) continue;
            class_243 p = e.method_5829().clip(min, max);
            if (p == null) continue;
            double d = min.method_1022(p);
            if (d * d < best) {
                best = d * d;
                hit = new class_3966(e, p);
            }
        }
        return hit;
    }
}
