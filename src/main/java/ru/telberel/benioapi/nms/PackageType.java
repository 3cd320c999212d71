/*
 * Loads version-specific server classes by putting the running version into a package pattern and
 * adding the class name.
 */
package ru.telberel.benioapi.nms;

public enum PackageType {
    NMS("net.minecraft.server.%s"),
    CB("org.bukkit.craftbukkit.%s"),
    CB_ENTITY("org.bukkit.craftbukkit.%s.entity"),
    CB_INVENTORY("org.bukkit.craftbukkit.%s.inventory");

    private final String packageFormat;

    PackageType(String packageFormat) {
        this.packageFormat = packageFormat;
    }

    public Class<?> getClass(String name) {
        // The version's toString is its constant name, e.g. CB_ENTITY with v1_12_R1 and
        // CraftPlayer gives org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer.
        String className = String.format(packageFormat, MinecraftVersion.currentVersion()) + '.' + name;
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // A missing class becomes an unchecked exception that carries the full name it tried.
            throw new IllegalStateException("Class not found: " + className, ex);
        }
    }
}
