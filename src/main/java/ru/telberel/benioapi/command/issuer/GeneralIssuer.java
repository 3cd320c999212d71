package ru.telberel.benioapi.command.issuer;

import org.bukkit.command.CommandSender;

/**
 * Общая абстракция для {@link CommandSender}
 */
public interface GeneralIssuer extends CommandIssuer<CommandSender> {
}
