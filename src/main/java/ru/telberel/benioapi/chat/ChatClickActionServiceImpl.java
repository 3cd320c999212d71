/*
 * Runs stored player actions when a player issues the hidden chat-click command. The constructor
 * registers a listener for command messages that start with the click prefix. The listener cancels
 * the command, parses the third space-separated token as a UUID and runs the action registered
 * under that id, if one exists. Actions are stored by register and never removed here, so one id
 * can be clicked repeatedly.
 */
package ru.telberel.benioapi.chat;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import org.bukkit.entity.Player;
import org.bukkit.event.EventPriority;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.Plugin;

import ru.telberel.benioapi.util.listener.QuickEvent;
import ru.telberel.benioapi.util.listener.QuickListener;
import ru.telberel.benioapi.util.optional.BeniOptional;

public class ChatClickActionServiceImpl implements ChatClickActionService {

    private final Map<UUID, Consumer<Player>> clickActionMap = new HashMap<>();

    public ChatClickActionServiceImpl(Plugin plugin) {
        QuickListener.create()
                .event(QuickEvent.builder(PlayerCommandPreprocessEvent.class)
                        .priority(EventPriority.HIGH)
                        .ignoreCancelled(true)
                        .filter(event -> event.getMessage().startsWith("/benioapi chatclick "))
                        .handler(event -> {
                            event.setCancelled(true);

                            // keep trailing empty parts so a missing id yields an empty string
                            String clickId = event.getMessage().split(" ", -1)[2];
                            // For "/benioapi chatclick " the split yields ["/benioapi",
                            // "chatclick", ""], so the prefix filter guarantees index 2 exists and
                            // an empty id ends handling silently.
                            if (clickId.length() == 0) {
                                return;
                            }

                            UUID clickUuid;
                            try {
                                clickUuid = UUID.fromString(clickId);
                            } catch (IllegalArgumentException e) {
                                return;
                            }

                            BeniOptional.ofNullable(clickActionMap.get(clickUuid))
                                    .ifPresent(clickAction -> clickAction.accept(event.getPlayer()));
                        })
                        .build())
                .register(plugin);
    }

    @Override
    public void register(UUID clickId, Consumer<Player> clickAction) {
        // Registering an id that already exists replaces its previous action.
        clickActionMap.put(clickId, clickAction);
    }
}
