package org.bukkit.potion;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

// Stand-in for Bukkit's PotionEffectType: some effect types, known by name.
// No field is called "name": Jackson would then take getByName(String name) for a property creator.
public final class PotionEffectType implements Serializable {
    private static final Map<String, PotionEffectType> BY_NAME = new HashMap<>();

    public static final PotionEffectType SPEED = new PotionEffectType("SPEED");
    public static final PotionEffectType JUMP = new PotionEffectType("JUMP");
    public static final PotionEffectType POISON = new PotionEffectType("POISON");

    private final String key;

    private PotionEffectType(String name) {
        this.key = name;
        BY_NAME.put(name, this);
    }

    public static PotionEffectType getByName(String name) {
        // A null name gives null here; Bukkit throws instead.
        return name == null ? null : BY_NAME.get(name.toUpperCase());
    }

    public String getName() {
        return key;
    }

    private Object readResolve() throws ObjectStreamException {
        return BY_NAME.get(key);
    }
}
