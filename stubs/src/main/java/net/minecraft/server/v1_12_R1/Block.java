package net.minecraft.server.v1_12_R1;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Material;

// Stand-in for Minecraft's Block: a kind of block, here one per Bukkit material (CraftBukkit maps the two).
public class Block {
    private static final Map<Material, Block> BLOCKS = new EnumMap<>(Material.class);
    private final Material material;

    private Block(Material material) {
        this.material = material;
    }

    public static synchronized Block getByMaterial(Material material) {
        return BLOCKS.computeIfAbsent(material, Block::new);
    }

    @Override
    public String toString() {
        return "Block{" + material + '}';
    }
}
