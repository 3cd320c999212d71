/*
 * Maps keys to cooldowns and drops an entry lazily once it has expired.
 */
package ru.telberel.benioapi.util.cooldown;

import java.util.HashMap;
import java.util.Map;

import ru.telberel.benioapi.util.optional.BeniOptional;

// keeps cooldowns only while they are valid
public class CooldownMap<K, V extends CooldownSkeleton> {

    private final Map<K, V> map = new HashMap<>();

    public BeniOptional<V> get(K key) {
        V cooldown = map.get(key);
        // Expired entries are removed only when read, so entries never read again stay in the map.
        if (cooldown != null && !cooldown.isValid()) {
            map.remove(key);
            return BeniOptional.empty();
        }
        return BeniOptional.ofNullable(cooldown);
    }

    public void put(K key, V cooldown) {
        // Replaces any earlier cooldown for the same key.
        map.put(key, cooldown);
    }

}
