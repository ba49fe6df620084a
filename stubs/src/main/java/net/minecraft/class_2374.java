// Stand-in for Minecraft's Position: anything with x, y and z.
package net.minecraft;

public interface class_2374 {
    double x();

    double y();

    double z();
}
