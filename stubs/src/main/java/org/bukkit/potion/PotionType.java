package org.bukkit.potion;

// Stand-in for Bukkit's PotionType: some of the base potions.
public enum PotionType {
    WATER, JUMP, SPEED
}
