/*
 * Delivers a one-line message, sending the same text over each channel. A title carries no
 * subtitle. Item meta receives only a name. The inner broadcast session reuses the single-player
 * send paths or one shared component for many players.
 */
package ru.telberel.benioapi.config.msg;

import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

import ru.telberel.benioapi.item.ItemBuilder;
import ru.telberel.benioapi.util.PlayerUtils;

class SingleMessage extends AbstractMessage {

    private final String msg;

    SingleMessage(Plugin plugin, String msg) {
        super(plugin);
        this.msg = msg;
    }

    @Override
    public void send(CommandSender sender) {
        sender.sendMessage(msg);
    }

    @Override
    public void sendActionBar(Player player) {
        player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(msg));
    }

    @Override
    public void sendTitle(Player player, int fadeIn, int stay, int fadeOut) {
        // Subtitle is null because the message has only one line.
        PlayerUtils.sendTitle(player, msg, null, fadeIn, stay, fadeOut);
    }

    @Override
    public Message.BroadcastSession broadcastSession() {
        return new SingleBroadcastSession();
    }

    @Override
    public List<String> getLines() {
        // The singleton list is immutable, so callers cannot add or change lines through it.
        return Collections.singletonList(msg);
    }

    @Override
    public String getJoinedLines() {
        return msg;
    }

    @Override
    public String asSingleLine() {
        return msg;
    }

    @Override
    public void addToMetaBuilder(ItemBuilder.ItemMetaBuilder<?> itemMetaBuilder) {
        // No lore is added here, unlike the multi-line variant.
        itemMetaBuilder.setName(msg);
    }

    class SingleBroadcastSession extends AbstractMessage.AbstractBroadcastSession {

        @Override
        void broadcastChat(Stream<Player> players) {
            players.forEach(SingleMessage.this::send);
        }

        @Override
        void broadcastActionBar(Stream<Player> players) {
            // The component is created once and shared across all recipients.
            TextComponent textComponent = new TextComponent(msg);
            players.forEach(player -> player.spigot().sendMessage(ChatMessageType.ACTION_BAR, textComponent));
        }

        @Override
        void broadcastTitle(Stream<Player> players, int fadeIn, int stay, int fadeOut) {
            // Delegates to sendTitle, so broadcast titles go through the same PlayerUtils call as
            // single sends.
            players.forEach(player -> SingleMessage.this.sendTitle(player, fadeIn, stay, fadeOut));
        }
    }
}
