/*
 * Captures chat lines from players who have an open input session, so those lines never reach
 * chat. A listener at lowest priority cancels each chat message from such a player. On a lone dot
 * it runs the cancel action and ends the session; otherwise it ends the session once the predicate
 * accepts the message. A quit listener cancels and drops sessions that are not marked to survive
 * reconnects. Sessions live in a concurrent map keyed by player UUID because the chat event is
 * asynchronous.
 */
package ru.telberel.benioapi.chat.input;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import org.bukkit.entity.Player;
import org.bukkit.event.EventPriority;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;

import ru.telberel.benioapi.util.listener.QuickEvent;
import ru.telberel.benioapi.util.listener.QuickListener;
import ru.telberel.benioapi.util.optional.BeniOptional;

public class ChatInputServiceImpl implements ChatInputService {

    /**
     * One session per player: registering again replaces the earlier session without running its
     * cancel action.
     */
    private final Map<UUID, ChatInputSessionImpl> handlersMap = new ConcurrentHashMap<>();

    public ChatInputServiceImpl(Plugin plugin) {
        QuickListener.create()
            .event(QuickEvent.builder(AsyncPlayerChatEvent.class)
                .priority(EventPriority.LOWEST)
                .handler(event -> {
                    Player player = event.getPlayer();
                    UUID uuid = player.getUniqueId();
                    BeniOptional.ofNullable(handlersMap.get(uuid)).ifPresent(inputSession -> {
                        event.setCancelled(true);
                        // A message of exactly "." cancels the session, and the predicate never
                        // sees it.
                        if (event.getMessage().equals(".")) {
                            inputSession.onCancel(player);
                            handlersMap.remove(uuid);
                            return;
                        }
                        if (inputSession.checkMessage(event.getMessage())) {
                            handlersMap.remove(uuid);
                        }
                    });
                })
                .build())
            .easyEvent(PlayerQuitEvent.class, event -> {
                Player player = event.getPlayer();
                BeniOptional.ofNullable(handlersMap.get(player.getUniqueId()))
                    .filter(inputSession -> !inputSession.isSaveAfterReconnect())
                    .ifPresent(session -> {
                        session.onCancel(player);
                        handlersMap.remove(player.getUniqueId());
                    });
            })
            .register(plugin);
    }

    @Override
    public ChatInputSession registerSession(Player player, Predicate<? super String> inputPredicate) {
        ChatInputSessionImpl inputSession = new ChatInputSessionImpl(inputPredicate);
        handlersMap.put(player.getUniqueId(), inputSession);
        return inputSession;
    }
}
