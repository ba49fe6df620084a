// Stand-in for Minecraft's PlayerEntity: an inventory whose selected slot is the main hand, item cooldowns, game mode.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();
    private final class_1796 cooldowns = new class_1796();
    public class_1703 field_7512 = new class_1703();
    public boolean creative;

    protected class_1657(class_1299<?> type, class_1937 world) { super(type, world); }

    public class_1661 method_31548() { return inventory; }

    public class_1796 method_7357() { return cooldowns; }

    /**
     * Reads a plain flag; Minecraft asks the player's game mode.
     */
    public boolean method_7337() { return creative; }

    public class_1799 method_6047() { return inventory.method_5438(inventory.field_7545); }

    public class_1799 method_6079() { return inventory.field_7544.get(0); }

    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) inventory.method_5447(inventory.field_7545, stack);
        else inventory.field_7544.set(0, stack);
    }

    @Override
    public void tick() {
        super.tick();
        cooldowns.tick();
    }
}
