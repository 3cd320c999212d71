/*
 * Starts capturing a player's chat input through a predicate and returns a configurable session.
 */
package ru.telberel.benioapi.chat.input;

import java.util.function.Predicate;

import org.bukkit.entity.Player;

public interface ChatInputService {

    ChatInputSession registerSession(Player player, Predicate<? super String> inputPredicate);
}
