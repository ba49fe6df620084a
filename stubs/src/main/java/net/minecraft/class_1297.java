// Stand-in for Minecraft's Entity: an id, a place, a look, a velocity, a box and an age.
package net.minecraft;

import java.util.Random;

public abstract class class_1297 {
    private static int nextId = 1;
    private int id = nextId++;
    private final class_1299<?> type;
    private final class_1937 world;
    private final class_5819 random = class_5819.of(new Random());
    private double x, y, z;
    private float yaw, pitch;
    protected class_243 velocity = new class_243(0, 0, 0);
    private boolean removed;
    public int field_6008;
    public int field_6012;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public int method_5628() { return id; }

    public void setId(int id) { this.id = id; }

    public class_1299<?> getType() { return type; }

    public class_1937 method_37908() { return world; }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float method_36454() { return yaw; }

    public float method_36455() { return pitch; }

    public void method_36457(float pitch) { this.pitch = Math.max(-90, Math.min(90, pitch)); }

    public void setYaw(float yaw) { this.yaw = yaw; }

    public class_2338 method_24515() { return class_2338.method_49638(new class_243(x, y, z)); }

    public class_238 method_5829() {
        double r = type.width / 2;
        return new class_238(x - r, y, z - r, x + r, y + type.height, z + r);
    }

    public class_4050 method_18376() { return class_4050.STANDING; }

    /**
     * Pose is ignored; the game takes eye height from that pose's dimensions, so a sneaking
     * player's eyes sit lower.
     */
    public float method_18381(class_4050 pose) { return type.eyeHeight; }

    /**
     * Tick delta is ignored here and in method_5828; the game interpolates between the last tick
     * and this one.
     */
    public class_243 method_5836(float tickDelta) { return new class_243(x, y + method_18381(method_18376()), z); }

    public class_243 method_5828(float tickDelta) { return vectorOf(pitch, yaw); }

    public class_243 method_5663() { return method_5828(1.0f); }

    protected static class_243 vectorOf(float pitch, float yaw) {
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public class_2350 method_5735() { return class_2350.fromYaw(yaw); }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        class_1937.RECORDED.add("sound " + sound + " from " + this);
    }

    /**
     * Always false here; in the game an entity is alive until removed.
     */
    public boolean method_5863() { return false; }

    public boolean method_7325() { return false; }

    public boolean method_5643(class_1282 source, float amount) { return false; }

    public class_8109 method_48923() { return world.getDamageSources(); }

    public class_5819 method_59922() { return random; }

    public void method_31472() { removed = true; }

    public boolean isRemoved() { return removed; }

    public void tick() {
        field_6012++;
        if (field_6008 > 0) field_6008--;
    }

    @Override
    public String toString() { return type + " #" + id + String.format(" at %.2f %.2f %.2f", x, y, z); }
}
