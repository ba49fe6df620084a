// Stand-in for Minecraft's SlabType (only the value the mod uses).
package net.minecraft;

public enum class_2771 {
    field_12681;

    @Override
    public String toString() { return "bottom"; }
}
