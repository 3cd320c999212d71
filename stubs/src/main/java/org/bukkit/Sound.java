package org.bukkit;

// Stand-in for Bukkit's Sound: a few of the 1.12 sounds.
public enum Sound {
    BLOCK_CHEST_OPEN, BLOCK_CHEST_CLOSE, UI_BUTTON_CLICK, ENTITY_PLAYER_LEVELUP, ENTITY_EXPERIENCE_ORB_PICKUP
}
