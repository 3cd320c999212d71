package org.bukkit.potion;

import java.io.Serializable;
import java.util.Objects;

// Stand-in for Bukkit's PotionData: a base potion, maybe extended or upgraded.
public final class PotionData implements Serializable {
    private final PotionType type;
    private final boolean extended;
    private final boolean upgraded;

    public PotionData(PotionType type, boolean extended, boolean upgraded) {
        // Unlike Bukkit, no check that the type allows extending or upgrading.
        if (extended && upgraded) {
            throw new IllegalArgumentException("Potion cannot be both extended and upgraded");
        }
        this.type = Objects.requireNonNull(type, "Potion type must not be null");
        this.extended = extended;
        this.upgraded = upgraded;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PotionData)) return false;
        PotionData d = (PotionData) o;
        return type == d.type && extended == d.extended && upgraded == d.upgraded;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, extended, upgraded);
    }
}
