// Stand-in for Minecraft's Identifier: namespace:path.
package net.minecraft;

public record class_2960(String namespace, String path) {
    public static class_2960 method_60655(String namespace, String path) { return new class_2960(namespace, path); }

    /** "ns:path", or "path" in the minecraft namespace; null when it is not a valid id. */
    public static class_2960 parse(String id) {
        int colon = id.indexOf(':');
        String ns = colon < 0 ? "minecraft" : id.substring(0, colon), path = id.substring(colon + 1);
        return ns.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9_./-]+") ? new class_2960(ns, path) : null;
    }

    @Override
    public String toString() { return namespace + ":" + path; }
}
