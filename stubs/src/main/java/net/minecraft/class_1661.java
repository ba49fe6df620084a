// Stand-in for Minecraft's PlayerInventory: 36 main slots (0-8 the hotbar) and the offhand, as slot 36.
package net.minecraft;

public class class_1661 {
    private final class_2371<class_1799> main = class_2371.method_10213(36, class_1799.field_8037);
    public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);
    public int field_7545;

    public int method_5439() { return main.size() + field_7544.size(); }

    public class_1799 method_5438(int slot) { return slot < main.size() ? main.get(slot) : field_7544.get(slot - main.size()); }

    public void method_5447(int slot, class_1799 stack) {
        if (slot < main.size()) main.set(slot, stack);
        else field_7544.set(slot - main.size(), stack);
    }

    public void method_5431() { // nothing is saved in the stand-in
    }

    /** As the game inserts a stack: into stacks of the same item with room first, then into empty slots. */
    public void insertStack(class_1799 stack) {
        class_1792 item = stack.method_7909();
        for (int pass = 0; pass < 2; pass++)
            for (int i = 0; i < main.size() && !stack.method_7960(); i++) {
                class_1799 s = main.get(i);
                if (pass == 0 ? !s.method_31574(item) : !s.method_7960()) continue;
                if (s.method_7960()) main.set(i, s = new class_1799(item, 0));
                int n = Math.min(item.getMaxCount() - s.method_7947(), stack.method_7947());
                s.setCount(s.method_7947() + n);
                stack.method_7934(n);
            }
    }
}
