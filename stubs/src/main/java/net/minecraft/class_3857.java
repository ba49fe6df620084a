// Stand-in for Minecraft's ThrownItemEntity: a projectile thrown from its owner's eyes.
package net.minecraft;

public abstract class class_3857 extends class_1676 implements class_3856 {
    public class_3857(class_1299<? extends class_3857> type, class_1937 world) { super(type, world); }

    public class_3857(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world) {
        this(type, world);
        setPos(owner.method_23317(), owner.method_5836(1.0f).field_1351 - 0.1, owner.method_23321());
        this.owner = owner;
    }

    protected abstract class_1792 method_16942();

    public void method_16940(class_1799 stack) { // the item is what is drawn, and nothing is drawn in the stand-in
    }
}
