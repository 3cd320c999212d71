package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

// Stand-in for Bukkit's PlayerQuitEvent.
public class PlayerQuitEvent extends PlayerEvent {
    private static final HandlerList handlers = new HandlerList();

    /**
     * Takes no quit message, unlike Bukkit's.
     */
    public PlayerQuitEvent(Player who) {
        super(who);
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
