// Stand-in for Fabric API's Event: listeners, and an invoker made from them.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.class_1269;

public abstract class Event<T> {
    protected T invoker;

    public final T invoker() { return invoker; }

    public abstract void register(T listener);

    /** An event whose invoker, made once by the given function, goes over the live list of listeners. */
    public static <T> Event<T> of(Function<List<T>, T> invokerFactory) {
        List<T> listeners = new ArrayList<>();
        Event<T> event = new Event<>() {
            public void register(T listener) { listeners.add(listener); }
        };
        event.invoker = invokerFactory.apply(listeners);
        return event;
    }

    /** What the callbacks return: the first result that is not PASS, else PASS. */
    public static <T> class_1269 firstNonPass(List<T> listeners, Function<T, class_1269> call) {
        for (T listener : listeners) {
            class_1269 result = call.apply(listener);
            if (result != class_1269.field_5811) return result;
        }
        return class_1269.field_5811;
    }
}
