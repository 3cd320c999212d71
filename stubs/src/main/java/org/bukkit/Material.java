package org.bukkit;

// Stand-in for Bukkit's Material: some of the 1.12 materials.
public enum Material {
    AIR, STONE, GRASS, DIRT, COBBLESTONE, WOOD, SAND, GLASS, WOOL, CHEST, BARRIER, STAINED_GLASS_PANE,
    DIAMOND_SWORD, ARROW, PAPER, BOOK, BOOK_AND_QUILL, WRITTEN_BOOK, MONSTER_EGG, POTION, SPLASH_POTION,
    LINGERING_POTION, TIPPED_ARROW, SKULL_ITEM;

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
