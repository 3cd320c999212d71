/*
 * Collects lines in insertion order and sends each one as its own chat message; every line shares
 * the one click service so it can register its click callbacks.
 */
package ru.telberel.benioapi.chat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.entity.Player;

public class ComponentMessageBuilderImpl implements ComponentMessageBuilder {

    private final ChatClickActionService chatClickActionService;
    private final List<LineImpl> lines = new ArrayList<>();

    public ComponentMessageBuilderImpl(ChatClickActionService chatClickActionService) {
        this.chatClickActionService = chatClickActionService;
    }

    @Override
    public ComponentMessageBuilder addLine(Consumer<Line> lineConsumer) {
        LineImpl line = new LineImpl(chatClickActionService);
        // The consumer configures the line before it is stored, and any click callbacks it adds
        // are registered at that moment, not when the message is sent.
        lineConsumer.accept(line);

        lines.add(line);
        return this;
    }

    @Override
    public void sendTo(Player player) {
        lines.forEach(line -> line.sendTo(player));
    }

    @Override
    public void sendTo(Player... players) {
        lines.forEach(line -> line.sendTo(players));
    }

    @Override
    public void sendTo(Collection<Player> players) {
        lines.forEach(line -> line.sendTo(players));
    }
}
