// Stand-in for Minecraft's Item: a stack size, and a use that passes unless a subclass says otherwise.
package net.minecraft;

public class class_1792 implements class_1935 {
    private final int maxCount;

    public class_1792(class_1793 settings) { maxCount = settings.maxCount; }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }

    public class_1792 asItem() { return this; }

    public int getMaxCount() { return maxCount; }

    @Override
    public String toString() { return String.valueOf(class_7923.field_41178.getId(this)); }

    public static class class_1793 {
        private int maxCount = 64;

        public class_1793 method_7889(int count) {
            maxCount = count;
            return this;
        }
    }
}
