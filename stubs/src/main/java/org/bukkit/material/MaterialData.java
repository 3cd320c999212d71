package org.bukkit.material;

import org.bukkit.Material;

// Stand-in for Bukkit's MaterialData: a material with its data byte.
public class MaterialData {
    private final Material type;
    private byte data;

    public MaterialData(Material type, byte data) {
        this.type = type;
        this.data = data;
    }

    public Material getItemType() {
        return type;
    }

    public byte getData() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MaterialData && ((MaterialData) o).type == type && ((MaterialData) o).data == data;
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + data;
    }
}
