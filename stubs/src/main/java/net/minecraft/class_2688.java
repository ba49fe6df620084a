// Stand-in for Minecraft's State: an owner with property values; with() makes a new state.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_2688<O, S> {
    protected final O owner;
    protected final Map<class_2769<?>, Comparable<?>> entries;

    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> entries) {
        this.owner = owner;
        this.entries = entries;
    }

    /**
     * Any property is added here, where Minecraft's State throws for a property it lacks.
     */
    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(entries);
        changed.put(property, value);
        return create(changed);
    }

    protected abstract S create(Map<class_2769<?>, Comparable<?>> entries);

    @Override
    public String toString() { return owner + (entries.isEmpty() ? "" : entries.toString()); }
}
