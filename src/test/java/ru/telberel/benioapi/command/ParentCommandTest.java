/*
 * Tests a parent command with subcommands. Subcommands are found by name or alias in any letter
 * case, with the lowercased label and the remaining args passed on. Without a valid subcommand the
 * sender gets help listing only what they may use. Missing permission and non-player senders are
 * refused with fixed messages. Tab completion offers permitted subcommand labels, then hands over
 * to the chosen subcommand.
 */
package ru.telberel.benioapi.command;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_12_R1.command.CraftConsoleCommandSender;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.telberel.benioapi.StandInServer;
import ru.telberel.benioapi.command.availability.CommandAvailabilities;
import ru.telberel.benioapi.command.impl.ParentCommand;

class ParentCommandTest {

    /**
     * Static so the inner subcommand classes can write to it; cleared in start because it outlives
     * each test instance.
     */
    static final List<String> runs = new ArrayList<>();

    static class ClanCommand extends ParentCommand {
        ClanCommand() {
            super("clan");
            executingStrategy().withSubcommand(new Create()).withSubcommand(new Join());
        }

        /**
         * Open to any sender; one alias is capitalised to show that matching ignores case.
         */
        class Create extends GeneralSubcommand {
            Create() {
                super("create");
                executingStrategy().aliases("new", "Make");
            }

            @Override
            protected void execute(CommandSender sender, String[] args, String label) {
                runs.add(sender.getName() + " " + label + " " + Arrays.toString(args));
            }

            @Override
            protected List<String> tabComplete(CommandSender sender, String[] args) {
                return List.of("имя" + args.length);
            }
        }

        /**
         * Player-only and gated by clan.join, which only Alex is given.
         */
        class Join extends PlayerSubcommand {
            Join() {
                super("join");
                executingStrategy().addAvailability(CommandAvailabilities.bukkitPerm("clan.join"));
            }

            @Override
            protected void execute(Player player, String[] args, String label) {
                runs.add(player.getName() + " " + label + " " + Arrays.toString(args));
            }
        }
    }

    StandInServer stand;
    CraftPlayer steve;
    CraftPlayer alex;
    CraftConsoleCommandSender console;

    @BeforeEach
    void start(@TempDir Path dir) {
        runs.clear();
        stand = new StandInServer(dir);
        new ClanCommand().register(stand.enable(StandInServer.TestPlugin.class, "Test"));
        steve = stand.server.addPlayer("Steve");
        alex = stand.server.addPlayer("Alex");
        alex.addPermission("clan.join");
        console = stand.server.getConsoleSender();
    }

    @Test
    void subcommandsRunWithTheirArgsWhateverTheCaseAndUnderAliases() {
        // Mixed case still picks create, and the recorded label is the lowercased name.
        steve.chat("/clan CrEaTe a b");
        steve.chat("/clan new c");
        // "make" matches the alias declared as "Make", and the label is recorded as typed in
        // lowercase.
        steve.chat("/clan make d");
        alex.chat("/clan join x");

        assertEquals(List.of("Steve create [a, b]", "Steve new [c]", "Steve make [d]", "Alex join [x]"), runs);
        assertEquals(List.of(), steve.getReceivedMessages());
    }

    @Test
    void helpListsWhatTheSenderMayUseAndOthersAreRefused() {
        // With no args Alex gets the help list; he holds clan.join, so both subcommands appear.
        alex.chat("/clan");
        // An unknown subcommand adds a header before the list, and join is left out because Steve
        // lacks clan.join.
        steve.chat("/clan nothing");
        steve.chat("/clan join x");
        stand.server.dispatchCommand(console, "clan");
        // The console's help lists only create because join is player-only, and running join
        // itself is refused.
        stand.server.dispatchCommand(console, "clan join x");

        assertEquals(List.of("/clan create", "/clan join"), alex.getReceivedMessages());
        assertEquals(List.of("§7Неизвестная подкоманда! Список доступных:", "/clan create",
                "§cУ вас недостаточно прав!"), steve.getReceivedMessages());
        assertEquals(List.of("/clan create", "§cЭта команда только для игроков!"), console.getReceivedMessages());
        assertEquals(List.of(), runs);
    }

    @Test
    void tabCompletesLabelsThenHandsOverToTheSubcommand() {
        // A permitted sender sees both labels; "J" narrows the list to join regardless of case.
        assertEquals(List.of("create", "join"), stand.server.tabComplete(alex, "clan "));
        assertEquals(List.of("join"), stand.server.tabComplete(alex, "clan J"));
        assertEquals(List.of("create"), stand.server.tabComplete(steve, "clan "));
        assertEquals(List.of("create"), stand.server.tabComplete(console, "clan "));
        // Past the label the subcommand completes with args ["a", ""], so the length is 2 and the
        // result is "имя2".
        assertEquals(List.of("имя2"), stand.server.tabComplete(steve, "clan create a "));
    }
}
