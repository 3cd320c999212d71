/*
 * Checks listeners registered through a test plugin and through QuickListener, with each handler
 * appending a line to calls. chat sends Steve's messages and returns the lines they produced. A
 * new server, plugin and player are made before each test, so no registration carries over.
 */
package ru.telberel.benioapi.util.listener;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.telberel.benioapi.StandInServer;

class ListenerTest {

    private final List<String> calls = new ArrayList<>();
    private StandInServer.TestPlugin plugin;
    private CraftPlayer steve;

    @BeforeEach
    void start(@TempDir Path dir) {
        StandInServer stand = new StandInServer(dir);
        plugin = stand.enable(StandInServer.TestPlugin.class, "Listening");
        steve = stand.server.addPlayer("Steve");
    }

    /**
     * Clears calls first, so the result holds only this round's lines; it returns the live list,
     * which the next call clears again.
     */
    private List<String> chat(String... messages) {
        calls.clear();
        for (String message : messages) {
            steve.chat(message);
        }
        return calls;
    }

    /**
     * Inner, not static, so every recorder writes to this test's calls.
     */
    class Recorder implements Listener {
        private final String name;

        Recorder(String name) {
            this.name = name;
        }

        @EventHandler
        void onChat(AsyncPlayerChatEvent event) {
            calls.add(name + " " + event.getMessage());
        }
    }

    @Test
    void pluginListenersHearEventsUntilUnregistered() {
        Recorder first = new Recorder("first");
        plugin.registerListeners(first, new Recorder("second"));
        assertEquals(List.of("first a", "second a"), chat("a"));

        plugin.unregisterListener(first);
        assertEquals(List.of("second b"), chat("b"));
    }

    @Test
    void quickEventsRunByPrioritySkippingCancelledAndFiltered() {
        QuickListener.create()
                .event(QuickEvent.builder(AsyncPlayerChatEvent.class)
                        .priority(EventPriority.HIGH)
                        .ignoreCancelled(true)
                        .handler(event -> calls.add("high " + event.getMessage()))
                        .build())
                .event(QuickEvent.builder(AsyncPlayerChatEvent.class)
                        .priority(EventPriority.LOW)
                        .filter(event -> !event.getMessage().equals("скрыто"))
                        .handler(event -> {
                            calls.add("low " + event.getMessage());
                            event.setCancelled(event.getMessage().equals("стоп"));
                        })
                        .build())
                .easyEvent(PlayerQuitEvent.class, event -> calls.add("quit " + event.getPlayer().getName()))
                .easyEvent(PlayerQuitEvent.class, event -> calls.add("unregistered"), false)
                .register(plugin);

        // LOW runs before HIGH. "стоп" is cancelled by the low handler, so the high one, which
        // ignores cancelled events, skips it; "скрыто" fails only the low handler's filter, so the
        // high one still hears it.
        assertEquals(List.of("low a", "high a", "low стоп", "high скрыто"), chat("a", "стоп", "скрыто"));
        calls.clear();
        steve.quit();
        assertEquals(List.of("quit Steve"), calls);
    }

    @Test
    void responseTurnsEventsOffAndOnByTypeNameAndAll() {
        ListenerResponse response = QuickListener.create()
                .event(QuickEvent.builder(AsyncPlayerChatEvent.class).name("first")
                        .handler(event -> calls.add("first")).build())
                .event(QuickEvent.builder(AsyncPlayerChatEvent.class).name("second")
                        .handler(event -> calls.add("second")).build(), true)
                .register(plugin);

        // By type and name only "first" goes off; by type alone both chat handlers do. Enabling by
        // name brings back only "first", by type both.
        response.disableEvent(AsyncPlayerChatEvent.class, "first");
        assertEquals(List.of("second"), chat("a"));
        response.disableEvent(AsyncPlayerChatEvent.class);
        assertEquals(List.of(), chat("a"));
        response.enableEvent(AsyncPlayerChatEvent.class, "first");
        assertEquals(List.of("first"), chat("a"));
        response.enableEvent(AsyncPlayerChatEvent.class);
        assertEquals(List.of("first", "second"), chat("a"));
        // disableAll and enableAll switch both events of this response at once.
        response.disableAll();
        assertEquals(List.of(), chat("a"));
        response.enableAll();
        assertEquals(List.of("first", "second"), chat("a"));
    }
}
