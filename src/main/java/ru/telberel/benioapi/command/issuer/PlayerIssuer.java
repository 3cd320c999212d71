package ru.telberel.benioapi.command.issuer;

import org.bukkit.entity.Player;

/**
 * Общая абстракция для {@link Player}
 */
public interface PlayerIssuer extends CommandIssuer<Player> {
}
