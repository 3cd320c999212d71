/*
 * Minimal GuiUser that wraps one fixed Player and compares by that player's unique id.
 */
package ru.telberel.benioapi.gui.template.issuer;

import org.bukkit.entity.Player;

class SimpleGuiUser implements GuiUser {
    private final Player player;

    SimpleGuiUser(Player player) {
        this.player = player;
    }

    @Override
    public Player getPlayer() {
        return player;
    }

    @Override
    public int hashCode() {
        return player.hashCode();
    }

    /**
     * Equality accepts any GuiUser, not only this class, and matches on the players' unique ids,
     * while hashCode uses the Player's own hash.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GuiUser)) return false;

        GuiUser that = (GuiUser) o;

        return player.getUniqueId()
                .equals(that.getPlayer().getUniqueId());
    }

    @Override
    public String toString() {
        return "SimpleGuiUser{" +
                "player=" + player +
                '}';
    }
}
