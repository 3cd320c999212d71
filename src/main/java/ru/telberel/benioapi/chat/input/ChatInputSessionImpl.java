/*
 * Holds one player's input predicate together with the reconnect flag and the cancel callback; the
 * fluent setters return the same session so calls can be chained.
 */
package ru.telberel.benioapi.chat.input;

import java.util.function.Consumer;
import java.util.function.Predicate;

import org.bukkit.entity.Player;

class ChatInputSessionImpl implements ChatInputSession {

    private final Predicate<? super String> inputPredicate;
    private boolean saveAfterReconnect = false;
    /**
     * Defaults to a no-op, so onCancel has an action to run even when no callback was set.
     */
    private Consumer<Player> onCancelAction = __ -> {
    };

    ChatInputSessionImpl(Predicate<? super String> inputPredicate) {
        this.inputPredicate = inputPredicate;
    }

    /**
     * True tells the service that the input was accepted and the session should be removed; false
     * keeps the session waiting.
     */
    boolean checkMessage(String message) {
        return inputPredicate.test(message);
    }

    boolean isSaveAfterReconnect() {
        return saveAfterReconnect;
    }

    @Override
    public ChatInputSession setSaveAfterReconnect(boolean saveAfterReconnect) {
        this.saveAfterReconnect = saveAfterReconnect;
        return this;
    }

    @Override
    public ChatInputSession setOnCancelAction(Consumer<Player> onCancelAction) {
        this.onCancelAction = onCancelAction;
        return this;
    }

    void onCancel(Player player) {
        onCancelAction.accept(player);
    }
}
