// Stand-in for Minecraft's InputUtil: which keys are down in this tick.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_3675 {
    public static final Set<Integer> KEYS_DOWN = new HashSet<>();

    public static boolean method_15987(long window, int code) { return KEYS_DOWN.contains(code); }

    public enum class_307 {
        field_1668, MOUSE
    }
}
