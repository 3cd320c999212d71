/*
 * Tests chat input sessions. While a session is open, that player's chat goes to its handler
 * instead of the chat until the handler returns true. A lone dot or quitting cancels the session
 * and runs the cancel action. setSaveAfterReconnect(true) keeps the session through a quit, so it
 * takes the player's chat after rejoining.
 */
package ru.telberel.benioapi.chat;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.telberel.benioapi.StandInServer;
import ru.telberel.benioapi.chat.input.ChatInputService;

class ChatInputTest {

    private final List<String> input = new ArrayList<>();
    private final List<Player> cancelled = new ArrayList<>();

    private void register(ChatInputService service, Player player, boolean saveAfterReconnect) {
        // The handler records every message and accepts only "готово"; ArrayList.add returns true,
        // so the && comes down to the equals check.
        service.registerSession(player, message -> input.add(message) && message.equals("готово"))
                .setSaveAfterReconnect(saveAfterReconnect)
                .setOnCancelAction(cancelled::add);
    }

    @Test
    void chatGoesToSessionUntilItAccepts(@TempDir Path dir) {
        StandInServer stand = new StandInServer(dir);
        ChatInputService service = stand.enable(StandInServer.TestPlugin.class, "Input").api().getChatInputService();
        CraftPlayer steve = stand.server.addPlayer("Steve");
        CraftPlayer alex = stand.server.addPlayer("Alex");
        register(service, steve, false);

        steve.chat("привет");
        alex.chat("мимо");
        steve.chat("готово");
        // Sent after acceptance, so the session is closed and this line reaches the chat like any
        // other.
        steve.chat("в чат");

        assertEquals(List.of("привет", "готово"), input);
        // Alex receives only chat no session took: his own line and Steve's line after the session
        // closed.
        assertEquals(List.of("<Alex> мимо", "<Steve> в чат"), alex.getReceivedMessages());
        assertEquals(List.of(), cancelled);
    }

    @Test
    void dotOrQuitCancelsUnlessSavedAfterReconnect(@TempDir Path dir) {
        StandInServer stand = new StandInServer(dir);
        ChatInputService service = stand.enable(StandInServer.TestPlugin.class, "Input").api().getChatInputService();
        CraftPlayer steve = stand.server.addPlayer("Steve");
        CraftPlayer alex = stand.server.addPlayer("Alex");

        register(service, steve, false);
        // The dot cancels the session and is not passed to the handler; the next line is ordinary
        // chat.
        steve.chat(".");
        steve.chat("после точки");
        assertEquals(List.of(steve), cancelled);
        assertEquals(List.of(), input);

        register(service, steve, false);
        register(service, alex, true);
        steve.quit();
        alex.quit();
        // Only Steve's quit cancels; Alex's session lives on through the quit because it was saved
        // after reconnect.
        assertEquals(List.of(steve, steve), cancelled);

        CraftPlayer steveAgain = stand.server.addPlayer("Steve");
        CraftPlayer alexAgain = stand.server.addPlayer("Alex");
        // Steve's cancelled session does not come back, so his chat after rejoining goes to the
        // chat.
        steveAgain.chat("снова");
        // Alex's saved session takes this line, which accepts it, so the following line reaches
        // the chat.
        alexAgain.chat("готово");
        alexAgain.chat("в чат");
        assertEquals(List.of("готово"), input);
        assertEquals(List.of("<Steve> снова", "<Alex> в чат"), alexAgain.getReceivedMessages());
    }
}
