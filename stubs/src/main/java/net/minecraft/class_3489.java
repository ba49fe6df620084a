// Stand-in for Minecraft's ItemTags (only the planks tag).
package net.minecraft;

import java.util.Set;

public class class_3489 {
    /**
     * A fixed set here, where Minecraft fills tags from data packs.
     */
    public static final class_6862<class_1792> field_15537 = new class_6862<>(class_2960.method_60655("minecraft", "planks"),
            Set.of(class_1802.field_8118, class_1802.field_8113, class_1802.field_8191, class_1802.field_8842,
                    class_1802.field_8651, class_1802.field_8404, class_1802.field_37507, class_1802.field_42687,
                    class_1802.field_40213, class_1802.field_22031, class_1802.field_22032));
}
