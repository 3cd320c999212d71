/*
 * Maps a click id to the action to run for the player who clicks it.
 */
package ru.telberel.benioapi.chat;

import java.util.UUID;
import java.util.function.Consumer;

import org.bukkit.entity.Player;

public interface ChatClickActionService {

    void register(UUID clickId, Consumer<Player> clickAction);
}
