/*
 * Builds a multi-line chat message in which each line is configured through a callback, then sends
 * it to one or many players.
 */
package ru.telberel.benioapi.chat;

import java.util.Collection;
import java.util.function.Consumer;

import org.bukkit.entity.Player;

public interface ComponentMessageBuilder {

    ComponentMessageBuilder addLine(Consumer<Line> lineConsumer);

    void sendTo(Player player);

    void sendTo(Player... players);

    void sendTo(Collection<Player> players);
}
