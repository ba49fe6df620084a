// Stand-in for Minecraft's ItemStack: an item and a count; empty when the count runs out.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;

    public class_1799(class_1935 item) { this(item, 1); }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean method_7960() { return item == null || item == class_1802.field_8162 || count <= 0; }

    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }

    public int method_7947() { return method_7960() ? 0 : count; }

    public void setCount(int count) { this.count = count; }

    public void method_7934(int amount) { count -= amount; }

    public void method_57008(int amount, class_1309 entity) {
        if (!(entity instanceof class_1657 player && player.method_7337())) method_7934(amount);
    }

    /**
     * Copies item and count only; Minecraft's copy also carries the stack's other data.
     */
    public class_1799 method_7972() { return method_7960() ? field_8037 : new class_1799(item, count); }

    public boolean method_31574(class_1792 other) { return method_7909() == other; }

    public boolean method_31573(class_6862<class_1792> tag) { return tag.contains(method_7909()); }

    @Override
    public String toString() { return method_7960() ? "empty" : item + " x" + count; }
}
