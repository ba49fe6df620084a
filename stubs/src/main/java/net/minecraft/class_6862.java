// Stand-in for Minecraft's TagKey: a tag id and, here, the values it holds.
package net.minecraft;

import java.util.Set;

public final class class_6862<T> {
    private final class_2960 id;
    private final Set<T> values;

    public class_6862(class_2960 id, Set<T> values) {
        this.id = id;
        this.values = values;
    }

    public boolean contains(T value) { return values.contains(value); }
}
