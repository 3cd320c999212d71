/*
 * Builds one chat line on a component builder and sends it as a single message. Text parts are
 * appended in order, and click, hover and insertion settings go to the builder's current part. A
 * player-callback click becomes a run-command click carrying a fresh UUID, which the click service
 * maps back to the callback.
 */
package ru.telberel.benioapi.chat;

import java.util.Collection;
import java.util.UUID;
import java.util.function.Consumer;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;

import org.bukkit.entity.Player;

import ru.telberel.benioapi.chat.hover.HoverAction;

public class LineImpl implements Line {

    private final ChatClickActionService chatClickActionService;
    private final ComponentBuilder componentBuilder;

    LineImpl(ChatClickActionService chatClickActionService) {
        this.chatClickActionService = chatClickActionService;
        this.componentBuilder = new ComponentBuilder("");
    }

    @Override
    public Line append(String text) {
        // Defaults to NONE so appended text does not carry over the previous part's formatting.
        return append(text, ComponentBuilder.FormatRetention.NONE);
    }

    @Override
    public Line append(String text, ComponentBuilder.FormatRetention formatRetention) {
        componentBuilder.append(text, formatRetention);
        return this;
    }

    @Override
    public Line onClick(Consumer<Player> clickAction) {
        UUID clickId = UUID.randomUUID();
        // Each call generates a new id, giving a command such as "/benioapi chatclick " followed
        // by the UUID text, which the chat-click listener's prefix filter matches.
        componentBuilder.event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/benioapi chatclick " + clickId));
        chatClickActionService.register(clickId, clickAction);

        return this;
    }

    @Override
    public Line onClick(ClickEvent clickEvent) {
        componentBuilder.event(clickEvent);
        return this;
    }

    @Override
    public Line onHover(HoverAction hoverAction) {
        componentBuilder.event(new HoverEvent(hoverAction.getType(), hoverAction.getValue()));
        return this;
    }

    @Override
    public Line withInsertion(String insertion) {
        componentBuilder.insertion(insertion);
        return this;
    }

    void sendTo(Player player) {
        player.spigot().sendMessage(componentBuilder.create());
    }

    void sendTo(Player... players) {
        // The components are built once and the same array is sent to every player; an empty
        // players array sends nothing.
        BaseComponent[] components = componentBuilder.create();
        for (Player player : players) {
            player.spigot().sendMessage(components);
        }
    }

    void sendTo(Collection<Player> players) {
        BaseComponent[] components = componentBuilder.create();
        players.forEach(player -> player.spigot().sendMessage(components));
    }
}
