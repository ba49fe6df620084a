// Stand-in for Minecraft's KeyBinding: held or not, and the presses not yet taken by wasPressed().
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    private final class_3675.class_307 type;
    private final int code;
    private boolean pressed;
    private int timesPressed;

    public class_304(String id, class_3675.class_307 type, int code, String category) {
        this.type = type;
        this.code = code;
        ALL.add(this);
    }

    /** A key press, as the game delivers it: one press for each binding on that key. */
    public static void onKeyPressed(class_3675.class_307 type, int code) {
        for (class_304 binding : ALL)
            if (binding.type == type && binding.code == code) binding.timesPressed++;
    }

    public void setPressed(boolean pressed) { this.pressed = pressed; }

    public boolean method_1434() { return pressed; }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }
}
