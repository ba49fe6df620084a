// Stand-in for Minecraft's Vec3d: an immutable vector of doubles.
package net.minecraft;

public class class_243 implements class_2374 {
    public final double field_1352, field_1351, field_1350;

    public class_243(double x, double y, double z) {
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }

    public double x() { return field_1352; }

    public double y() { return field_1351; }

    public double z() { return field_1350; }

    public class_243 method_1019(class_243 o) { return method_1031(o.field_1352, o.field_1351, o.field_1350); }

    public class_243 method_1031(double x, double y, double z) {
        return new class_243(field_1352 + x, field_1351 + y, field_1350 + z);
    }

    public class_243 method_1021(double f) { return new class_243(field_1352 * f, field_1351 * f, field_1350 * f); }

    public double method_1022(class_243 o) {
        double dx = o.field_1352 - field_1352, dy = o.field_1351 - field_1351, dz = o.field_1350 - field_1350;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * Multiplies by the reciprocal of the length, where Minecraft's Vec3d divides each part by it.
     */
    public class_243 method_1029() {
        double l = Math.sqrt(field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350);
        return l < 1.0E-4 ? new class_243(0, 0, 0) : method_1021(1 / l);
    }

    public class_243 method_1036(class_243 o) {
        return new class_243(field_1351 * o.field_1350 - field_1350 * o.field_1351,
                field_1350 * o.field_1352 - field_1352 * o.field_1350, field_1352 * o.field_1351 - field_1351 * o.field_1352);
    }

    /**
     * Minecraft's Vec3d prints the full values in parentheses, separated by commas, instead.
     */
    @Override
    public String toString() { return String.format("%.2f %.2f %.2f", field_1352, field_1351, field_1350); }
}
