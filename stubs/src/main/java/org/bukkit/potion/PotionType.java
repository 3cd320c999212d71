package org.bukkit.potion;

// Stand-in for Bukkit's PotionType: some of the base potions.
public enum PotionType {
    WATER, MUNDANE, THICK, AWKWARD, NIGHT_VISION, INVISIBILITY, JUMP, FIRE_RESISTANCE, SPEED, SLOWNESS,
    WATER_BREATHING, INSTANT_HEAL, INSTANT_DAMAGE, POISON, REGEN, STRENGTH, WEAKNESS, LUCK
}
