package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Bukkit's Enchantment: a few enchantments known by name.
// No field is called "name": Jackson would then take getByName(String name) for a property creator.
public final class Enchantment {
    private static final Map<String, Enchantment> BY_NAME = new HashMap<>();

    public static final Enchantment DURABILITY = new Enchantment("DURABILITY");

    private final String key;

    private Enchantment(String name) {
        this.key = name;
        BY_NAME.put(name, this);
    }

    public static Enchantment getByName(String name) {
        return name == null ? null : BY_NAME.get(name);
    }

    public String getName() {
        return key;
    }
}
