// Stand-in for Minecraft's BlockPos.
package net.minecraft;

public class class_2338 extends class_2382 {
    /**
     * Writes three ints; the game packs a position into one long.
     */
    public static final class_9139<class_9129, class_2338> field_48404 = new class_9139<>() {
        public class_2338 decode(class_9129 buf) { return new class_2338(buf.readInt(), buf.readInt(), buf.readInt()); }

        public void encode(class_9129 buf, class_2338 pos) {
            buf.writeInt(pos.method_10263());
            buf.writeInt(pos.method_10264());
            buf.writeInt(pos.method_10260());
        }
    };

    public class_2338(int x, int y, int z) { super(x, y, z); }

    public static class_2338 method_49638(class_2374 p) {
        return new class_2338((int) Math.floor(p.x()), (int) Math.floor(p.y()), (int) Math.floor(p.z()));
    }

    public class_2338 method_10069(int x, int y, int z) {
        return new class_2338(method_10263() + x, method_10264() + y, method_10260() + z);
    }

    public class_2338 method_10079(class_2350 d, int n) { return method_10069(d.dx * n, d.dy * n, d.dz * n); }

    public class_2338 method_10093(class_2350 d) { return method_10079(d, 1); }

    public class_2338 method_10086(int n) { return method_10069(0, n, 0); }

    public class_2338 method_10084() { return method_10086(1); }

    public class_2338 method_10095() { return method_10093(class_2350.field_11043); }

    public class_2338 method_10072() { return method_10093(class_2350.field_11035); }

    public class_2338 method_10078() { return method_10093(class_2350.field_11034); }

    public class_2338 method_10067() { return method_10093(class_2350.field_11039); }
}
