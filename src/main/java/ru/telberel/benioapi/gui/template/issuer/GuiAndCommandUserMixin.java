/*
 * Lets one object act as both a GUI user and a command issuer for a Player, routing the handle,
 * name and messages through getPlayer().
 */
package ru.telberel.benioapi.gui.template.issuer;

import org.bukkit.entity.Player;

import ru.telberel.benioapi.command.issuer.CommandIssuer;

public interface GuiAndCommandUserMixin extends GuiUser, CommandIssuer<Player> {
    @Override
    default Player getHandle() {
        return getPlayer();
    }

    @Override
    default String getName() {
        return getPlayer().getName();
    }

    @Override
    default void sendMessage(String msg) {
        this.getPlayer().sendMessage(msg);
    }
}
