// Stand-in for Minecraft's SoundCategory.
package net.minecraft;

public enum class_3419 {
    /**
     * Only two of the game's categories.
     */
    field_15245("blocks"), field_15248("players");

    private final String name;

    class_3419(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
