package org.bukkit;

// Stand-in for Bukkit's SoundCategory.
public enum SoundCategory {
    MASTER, NEUTRAL, PLAYERS
}
