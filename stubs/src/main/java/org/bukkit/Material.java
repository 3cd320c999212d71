package org.bukkit;

// Stand-in for Bukkit's Material: some of the 1.12 materials.
public enum Material {
    AIR, STONE, WOOL, CHEST, BARRIER, DIAMOND_SWORD, PAPER, BOOK, WRITTEN_BOOK, MONSTER_EGG, POTION;

    // Looks a material up by its name, any case, spaces or dashes for underscores, "minecraft:" allowed.
    public static Material matchMaterial(String name) {
        String key = name.toUpperCase().replaceFirst("^MINECRAFT:", "").replaceAll("[ \\-]", "_");
        try {
            return valueOf(key);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
