// Stand-in for Minecraft's ScreenHandler: sendContentUpdates() sends each slot that changed since it last sent, to the client's copy.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1703 {
    private final class_1661 inventory;
    private final List<class_1799> sent = new ArrayList<>();
    public class_1661 client;

    public class_1703(class_1661 inventory) { this.inventory = inventory; }

    public void method_7623() {
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 now = inventory.method_5438(i);
            if (i == sent.size()) sent.add(class_1799.field_8037);
            class_1799 last = sent.get(i);
            if (now.method_7909() == last.method_7909() && now.method_7947() == last.method_7947()) continue;
            sent.set(i, now.method_7972());
            if (client != null) client.method_5447(i, now.method_7972());
        }
    }
}
