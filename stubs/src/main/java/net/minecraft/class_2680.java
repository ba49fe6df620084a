// Stand-in for Minecraft's BlockState: a block with property values. Every block is a full cube here.
package net.minecraft;

import java.util.Map;

public class class_2680 extends class_2688<class_2248, class_2680> {
    public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) { super(block, entries); }

    protected class_2680 create(Map<class_2769<?>, Comparable<?>> entries) { return new class_2680(owner, entries); }

    public class_2248 method_26204() { return owner; }

    public boolean method_27852(class_2248 block) { return owner == block; }

    public boolean method_26215() { return owner == class_2246.field_10124; }

    public boolean method_45474() { return method_26215(); }

    /** Stair shapes are not modelled: a neighbour changes nothing. */
    public class_2680 method_26191(class_2350 direction, class_2680 neighbor, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        return this;
    }
}
