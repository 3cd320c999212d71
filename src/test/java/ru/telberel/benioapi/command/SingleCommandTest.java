/*
 * Tests single commands. A player-only command runs under its name or alias with the label as
 * typed and tab-completes. The console is refused without execute running. A general command
 * refuses too few args and any failed availability, and each availability answers with its own
 * message or session handler.
 */
package ru.telberel.benioapi.command;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.telberel.benioapi.StandInServer;
import ru.telberel.benioapi.command.availability.CommandAvailabilities;
import ru.telberel.benioapi.command.impl.GeneralSingleCommand;
import ru.telberel.benioapi.command.impl.PlayerSingleCommand;

class SingleCommandTest {

    @Test
    void playerCommandRunsWithArgsAndLabelUnderAliasAndTabCompletes(@TempDir Path dir) {
        StandInServer stand = new StandInServer(dir);
        List<String> runs = new ArrayList<>();
        new PlayerSingleCommand("home") {
            {
                executingStrategy().aliases("h");
            }

            @Override
            protected void execute(Player player, String[] args, String label) {
                runs.add(player.getName() + " " + label + " " + Arrays.toString(args));
            }

            @Override
            protected List<String> tabComplete(Player player, String[] args) {
                // The trailing space leaves an empty last token, so "home x " gives args of length
                // 2.
                return List.of("дом" + args.length);
            }
        }.register(stand.enable(StandInServer.TestPlugin.class, "Test"));
        CraftPlayer steve = stand.server.addPlayer("Steve");

        steve.chat("/home a b");
        steve.chat("/h c");
        // Refused with the players-only message; execute is not called.
        stand.server.dispatchCommand(stand.server.getConsoleSender(), "home a");

        assertEquals(List.of("Steve home [a, b]", "Steve h [c]"), runs);
        assertEquals(List.of("§cЭта команда только для игроков!"), stand.server.getConsoleSender().getReceivedMessages());
        assertEquals(List.of("дом2"), stand.server.tabComplete(steve, "home x "));
    }

    @Test
    void availabilitiesRefuseWithTheirHandlers(@TempDir Path dir) {
        StandInServer stand = new StandInServer(dir);
        List<String> runs = new ArrayList<>();
        new GeneralSingleCommand("give") {
            {
                executingStrategy().minArgsLength(1)
                        .addAvailability(CommandAvailabilities.bukkitPerm("some.perm"))
                        .addAvailability(CommandAvailabilities.issuerAvailability(b -> b
                                .filter(issuer -> !issuer.getName().equals("Bob")).failMessage("§cНе тебе")))
                        .addAvailability(CommandAvailabilities.argsAvailability(b -> b
                                .filter(args -> args.length < 3)
                                .failSessionHandler(session -> session.getIssuer().sendMessage("§cМного: " + session.getLabel()))));
            }

            @Override
            protected void execute(CommandSender sender, String[] args, String label) {
                runs.add(sender.getName() + " " + String.join(" ", args));
            }
        }.register(stand.enable(StandInServer.TestPlugin.class, "Test"));
        CraftPlayer steve = stand.server.addPlayer("Steve");
        CraftPlayer bob = stand.server.addPlayer("Bob");
        bob.addPermission("some.perm");

        // Steve lacks some.perm at first, so the permission availability refuses him.
        steve.chat("/give a");
        steve.addPermission("some.perm");
        // Too few args: the reply is the bare syntax "/give".
        steve.chat("/give");
        // Three args fail the args filter, whose handler gets the session and reports the label.
        steve.chat("/give a b c");
        steve.chat("/give a b");
        // Bob has the permission and enough args but fails the issuer filter, which sends its
        // failMessage.
        bob.chat("/give a");

        // Only the call that passed every check ran.
        assertEquals(List.of("Steve a b"), runs);
        assertEquals(List.of("§cУ вас недостаточно прав!", "/give", "§cМного: give"), steve.getReceivedMessages());
        assertEquals(List.of("§cНе тебе"), bob.getReceivedMessages());
    }
}
