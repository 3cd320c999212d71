/*
 * Delivers a multi-line message to players and items. Chat gets every line in order. The action
 * bar shows only the first line. A title uses the first line as title and the second as subtitle.
 * Item meta takes the first line as the name and the rest as lore. The inner broadcast session
 * reads the same lines for many players at once.
 */
package ru.telberel.benioapi.config.msg;

import java.util.List;
import java.util.stream.Stream;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

import ru.telberel.benioapi.item.ItemBuilder;
import ru.telberel.benioapi.util.PlayerUtils;

class MultiMessage extends AbstractMessage {

    private final List<String> lines;

    MultiMessage(Plugin plugin, List<String> lines) {
        super(plugin);
        this.lines = lines;
    }

    @Override
    public void send(CommandSender sender) {
        lines.forEach(sender::sendMessage);
    }

    @Override
    public void sendActionBar(Player player) {
        // Lines after the first are not shown in the action bar.
        player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(lines.get(0)));
    }

    @Override
    public void sendTitle(Player player, int fadeIn, int stay, int fadeOut) {
        // Needs at least two lines; a shorter list throws IndexOutOfBoundsException at
        // lines.get(1).
        PlayerUtils.sendTitle(player, lines.get(0), lines.get(1), fadeIn, stay, fadeOut);
    }

    @Override
    public Message.BroadcastSession broadcastSession() {
        return new MultiBroadcastSession();
    }

    @Override
    public List<String> getLines() {
        return lines;
    }

    @Override
    public String getJoinedLines() {
        return String.join("\n", lines);
    }

    @Override
    public String asSingleLine() {
        return lines.get(0);
    }

    @Override
    public void addToMetaBuilder(ItemBuilder.ItemMetaBuilder<?> itemMetaBuilder) {
        itemMetaBuilder.setName(lines.get(0));
        // For three lines the item gets the first as name and the other two as lore, passed as a
        // subList view of lines.
        itemMetaBuilder.addLore(lines.subList(1, lines.size()));
    }

    class MultiBroadcastSession extends AbstractMessage.AbstractBroadcastSession {

        @Override
        void broadcastChat(Stream<Player> players) {
            players.forEach(MultiMessage.this::send);
        }

        @Override
        void broadcastActionBar(Stream<Player> players) {
            // One component is built and reused for every player in the stream.
            TextComponent textComponent = new TextComponent(lines.get(0));
            players.forEach(player -> player.spigot().sendMessage(ChatMessageType.ACTION_BAR, textComponent));
        }

        @Override
        void broadcastTitle(Stream<Player> players, int fadeIn, int stay, int fadeOut) {
            String title = lines.get(0);
            // Title and subtitle are read once before iterating, so the two-line requirement fails
            // before any player receives a title.
            String subtitle = lines.get(1);
            players.forEach(player -> player.sendTitle(title, subtitle, fadeIn, stay, fadeOut));
        }
    }
}
