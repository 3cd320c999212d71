/*
 * Tests a command cooldown. A player who runs the command again within the cached time is refused
 * with a message giving the time left. The console is not held back. After the time has passed,
 * the player can run the command again.
 */
package ru.telberel.benioapi.command;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.telberel.benioapi.StandInServer;
import ru.telberel.benioapi.command.impl.GeneralSingleCommand;
import ru.telberel.benioapi.util.temporal.Temporal;

class CommandCooldownTest {

    @Test
    void playerWaitsOutTheCooldownAndConsoleHasNone(@TempDir Path dir) throws InterruptedException {
        StandInServer stand = new StandInServer(dir);
        List<String> runs = new ArrayList<>();
        new GeneralSingleCommand("kit") {
            {
                // 400 ms cooldown; the refusal text shows the time left through formatTemporal,
                // which rounds up to whole seconds.
                executingStrategy().cooldown(b -> b.cachedTime(Temporal.of(400, TimeUnit.MILLISECONDS)));
            }

            @Override
            protected void execute(CommandSender sender, String[] args, String label) {
                runs.add(sender.getName());
            }
        }.register(stand.enable(StandInServer.TestPlugin.class, "Test"));
        CraftPlayer steve = stand.server.addPlayer("Steve");

        steve.chat("/kit");
        steve.chat("/kit");
        stand.server.dispatchCommand(stand.server.getConsoleSender(), "kit");
        stand.server.dispatchCommand(stand.server.getConsoleSender(), "kit");
        assertEquals(List.of("Steve", "CONSOLE", "CONSOLE"), runs);
        // Less than 400 ms is left, which rounds up to "1 сек."; the console runs did not add a
        // second message.
        assertEquals(List.of("§fВы снова сможете использовать команду §b/kit §fчерез 1 сек."), steve.getReceivedMessages());

        // Waits past the 400 ms in wall-clock time, with no server ticks, so the cooldown is
        // measured by real time.
        Thread.sleep(500);
        steve.chat("/kit");
        assertEquals(List.of("Steve", "CONSOLE", "CONSOLE", "Steve"), runs);
    }
}
