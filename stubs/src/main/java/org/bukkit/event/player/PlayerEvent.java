package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

// Stand-in for Bukkit's PlayerEvent: an event about one player.
public abstract class PlayerEvent extends Event {
    protected final Player player;

    protected PlayerEvent(Player who) {
        this.player = who;
    }

    public final Player getPlayer() {
        return player;
    }
}
