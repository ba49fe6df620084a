// Stand-in for Minecraft's ProjectileEntity: flies, falls, and calls onCollision on the first block or entity in its way.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    protected class_1297 owner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) { super(type, world); }

    /**
     * Divergence and shooter motion are ignored; the game adds spread and the shooter's velocity.
     */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        velocity = vectorOf(pitch + roll, yaw).method_1021(speed);
    }

    /**
     * Empty; the game dispatches to entity and block handlers.
     */
    protected void method_7488(class_239 hitResult) {
    }

    @Override
    public void tick() {
        super.tick();
        class_243 from = new class_243(method_23317(), method_23318(), method_23321()), to = from.method_1019(velocity);
        class_239 hit = method_37908().method_17742(new class_3959(from, to, class_3959.class_3960.field_17559, class_3959.class_242.field_1348, this));
        if (hit.method_17783() != class_239.class_240.field_1333) to = hit.method_17784();
        class_3966 entityHit = class_1675.method_18075(this, from, to, method_5829().method_18804(velocity).method_1014(1.0),
                e -> e.method_5863() && e != owner, Double.MAX_VALUE);
        if (entityHit != null) hit = entityHit;
        if (hit.method_17783() != class_239.class_240.field_1333) {
            method_7488(hit);
            return;
        }
        setPos(to.field_1352, to.field_1351, to.field_1350);
        velocity = velocity.method_1021(0.99).method_1031(0, -0.03, 0);
    }
}
