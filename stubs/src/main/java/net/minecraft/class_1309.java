// Stand-in for Minecraft's LivingEntity: health, damage with the game's invulnerability rule, healing, hands.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    private float health = getMaxHealth();
    private float lastDamageTaken;

    protected class_1309(class_1299<?> type, class_1937 world) { super(type, world); }

    public float getHealth() { return health; }

    /**
     * Fixed here; the game reads it from attributes.
     */
    public float getMaxHealth() { return 20.0f; }

    public boolean method_5863() { return !isRemoved() && health > 0; }

    /** While invulnerable (more than 10 ticks of 20 left) only the part above the last damage counts. */
    public boolean method_5643(class_1282 source, float amount) {
        if (health <= 0) return false;
        float dealt = amount;
        if (field_6008 > 10) {
            if (amount <= lastDamageTaken) return false;
            dealt = amount - lastDamageTaken;
        } else {
            field_6008 = 20;
        }
        lastDamageTaken = amount;
        // No armor, absorption or death handling: the raw amount comes off health, which then just
        // rests at zero.
        health = Math.max(0, health - dealt);
        return true;
    }

    public void method_6025(float amount) {
        if (health > 0) health = Math.min(getMaxHealth(), health + amount);
    }

    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? method_6047() : method_6079(); }

    public class_1799 method_6047() { return class_1799.field_8037; }

    public class_1799 method_6079() { return class_1799.field_8037; }

    public void method_6122(class_1268 hand, class_1799 stack) {
    }

    public void method_6104(class_1268 hand) { class_1937.RECORDED.add("swing " + hand + " of " + this); }

    @Override
    public String toString() { return super.toString() + " health " + health + "/" + getMaxHealth(); }
}
