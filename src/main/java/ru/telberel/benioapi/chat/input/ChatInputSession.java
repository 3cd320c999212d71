/*
 * Lets callers keep a pending input across reconnects and set what runs when the input is
 * cancelled.
 */
package ru.telberel.benioapi.chat.input;

import java.util.function.Consumer;

import org.bukkit.entity.Player;

public interface ChatInputSession {

    ChatInputSession setSaveAfterReconnect(boolean saveAfterReconnect);

    ChatInputSession setOnCancelAction(Consumer<Player> onCancelAction);
}
