// Stand-in for Minecraft's World. The client and the server world share one block map and one entity list;
// sounds and particles are not played but recorded in RECORDED.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1936 {
    public static final List<String> RECORDED = new ArrayList<>();
    public final boolean field_9236;
    protected final Map<class_2338, class_2680> blocks;
    protected final List<class_1297> entities;
    private final class_8109 damageSources = new class_8109();

    protected class_1937(boolean isClient, Map<class_2338, class_2680> blocks, List<class_1297> entities) {
        field_9236 = isClient;
        this.blocks = blocks;
        this.entities = entities;
    }

    public Map<class_2338, class_2680> blocks() { return blocks; }

    public List<class_1297> entities() { return entities; }

    public class_8109 getDamageSources() { return damageSources; }

    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }

    /**
     * Flags are ignored: no neighbor updates or client sync, which the game drives from them.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (state.method_26215()) return blocks.remove(pos) != null;
        return blocks.put(pos, state) != state;
    }

    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }

    /**
     * The drop flag is ignored and nothing drops; the game can drop the block's items.
     */
    public boolean method_22352(class_2338 pos, boolean drop) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) return false;
        RECORDED.add((field_9236 ? "client" : "server") + " breaks " + state + " at " + pos);
        return method_8501(pos, class_2246.field_10124.method_9564());
    }

    public class_1297 method_8469(int id) {
        for (class_1297 e : entities) if (e.method_5628() == id) return e;
        return null;
    }

    public boolean method_8649(class_1297 entity) { return entities.add(entity); }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities)
            if (type.isInstance(e) && !e.isRemoved() && e.method_5829().intersects(box) && predicate.test(type.cast(e)))
                found.add(type.cast(e));
        return found;
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        RECORDED.add("sound " + sound + " (" + category + ") at " + pos);
    }

    /**
     * Recorded on both sides; a server world in the game shows no particles.
     */
    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
        RECORDED.add(String.format("particle %s at %.2f %.2f %.2f", particle, x, y, z));
    }

    /** Walks the segment in small steps; the first block that is not air is hit, on the side the ray came from. */
    public class_3965 method_17742(class_3959 context) {
        class_243 a = context.start, b = context.end;
        double length = a.method_1022(b);
        class_2338 last = class_2338.method_49638(a);
        // Non-air blocks count as full cubes and the context's modes are ignored; the game traces
        // exact block shapes.
        for (double t = 0; t <= length; t += 0.01) {
            class_243 p = a.method_1019(b.method_1031(-a.field_1352, -a.field_1351, -a.field_1350).method_1021(t / length));
            class_2338 pos = class_2338.method_49638(p);
            if (pos.equals(last)) continue;
            if (!method_8320(pos).method_26215()) {
                int dx = last.method_10263() - pos.method_10263(), dy = last.method_10264() - pos.method_10264();
                class_2350 side = dy != 0 ? (dy > 0 ? class_2350.field_11036 : class_2350.field_11033)
                        : dx != 0 ? (dx > 0 ? class_2350.field_11034 : class_2350.field_11039)
                        : last.method_10260() > pos.method_10260() ? class_2350.field_11035 : class_2350.field_11043;
                return new class_3965(p, side, pos, false);
            }
            last = pos;
        }
        return new class_3965(b, class_2350.field_11036, class_2338.method_49638(b), true);
    }
}
