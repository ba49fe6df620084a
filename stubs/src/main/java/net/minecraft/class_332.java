// Stand-in for Minecraft's DrawContext: each draw is recorded as a line of text, at its place on screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

public class class_332 {
    private final class_4587 matrices = new class_4587();
    public final List<String> drawn = new ArrayList<>();

    public class_4587 method_51448() { return matrices; }

    /**
     * Corners stay as given, where Minecraft's DrawContext swaps them so the smaller comes first.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        drawn.add("fill " + at(x1, y1) + " to " + at(x2, y2) + colour(color));
    }

    public void method_49601(int x, int y, int width, int height, int color) {
        drawn.add("border " + at(x, y) + " to " + at(x + width, y + height) + colour(color));
    }

    public int method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        drawn.add("text \"" + text + "\" at " + at(x, y) + colour(color));
        return x + textRenderer.method_1727(text);
    }

    public void method_51427(class_1799 stack, int x, int y) { drawn.add("item " + stack.method_7909() + " at " + at(x, y)); }

    private String at(int x, int y) {
        Vector3f v = matrices.transform(x, y, 0);
        return Math.round(v.x) + "," + Math.round(v.y);
    }

    private static String colour(int color) { return String.format(" colour %08X", color); }
}
