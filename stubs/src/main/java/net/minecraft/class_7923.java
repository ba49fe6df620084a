// Stand-in for Minecraft's Registries: the item and entity type registries.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_7923 {
    public static final class_7922<class_1792> field_41178 = new Simple<>();
    public static final class_7922<class_1299<?>> field_41177 = new Simple<>();

    private static class Simple<T> implements class_7922<T> {
        private final List<T> byRawId = new ArrayList<>();
        private final Map<class_2960, T> byId = new HashMap<>();
        private final Map<T, class_2960> ids = new HashMap<>();

        /**
         * A repeated id overwrites the entry and takes another raw id, where Minecraft's
         * registries throw instead.
         */
        public void add(class_2960 id, T entry) {
            byId.put(id, entry);
            ids.put(entry, id);
            byRawId.add(entry);
        }

        public T get(class_2960 id) { return byId.get(id); }

        public class_2960 getId(T value) { return ids.get(value); }

        public T method_10200(int index) { return index >= 0 && index < byRawId.size() ? byRawId.get(index) : null; }

        public int method_10206(T value) { return byRawId.indexOf(value); }
    }
}
