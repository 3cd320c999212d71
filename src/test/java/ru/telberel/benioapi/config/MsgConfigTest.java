/*
 * Tests message configs built from an enum of keys. The build writes each default to locale.conf
 * at a path taken from the constant name or set with setPath. Values already in the file take
 * priority. Messages turn & colour codes into § and fill {placeholders} from the values given.
 * Further tests send messages to chat, a GUI user, the action bar, titles and broadcasts, show one
 * over server ticks, and use one as command usage and as an item's name and lore.
 */
package ru.telberel.benioapi.config;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.typesafe.config.Config;
import com.typesafe.config.ConfigFactory;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.telberel.benioapi.StandInServer;
import ru.telberel.benioapi.command.impl.GeneralSingleCommand;
import ru.telberel.benioapi.config.msg.Message;
import ru.telberel.benioapi.config.msg.MsgConfig;
import ru.telberel.benioapi.config.msg.MsgKey;
import ru.telberel.benioapi.config.msg.MsgProperties;
import ru.telberel.benioapi.gui.template.issuer.UserMappers;
import ru.telberel.benioapi.item.ItemBuilder;

class MsgConfigTest {

    enum Msg implements MsgKey {
        /**
         * The double underscore becomes a path dot and the single underscore a dash, giving
         * greet.new-player.
         */
        GREET__NEW_PLAYER(MsgProperties.create("&aПривет, {player}!")),
        /**
         * Two lines are stored as a list; setPath replaces the derived path.
         */
        RULES(MsgProperties.create("&eПравила", "&7Не ломать").setPath("info.rules")),
        USAGE(MsgProperties.create("&cИспользуйте: {syntax}")),
        /**
         * The file already holds kept, so this default is not used.
         */
        KEPT(MsgProperties.create("по умолчанию"));

        private final MsgProperties properties;

        Msg(MsgProperties properties) {
            this.properties = properties;
        }

        @Override
        public MsgProperties getProperties() {
            return properties;
        }
    }

    @TempDir
    Path dir;
    StandInServer stand;
    StandInServer.TestPlugin plugin;
    MsgConfig<Msg> msgs;
    CraftPlayer steve;
    CraftPlayer alex;

    @BeforeEach
    void start() throws Exception {
        stand = new StandInServer(dir);
        Files.createDirectories(dir.resolve("plugins/Msg"));
        // Written before enable so that the build finds an existing value for KEPT.
        Files.writeString(dir.resolve("plugins/Msg/locale.conf"), "kept = \"из файла\"");
        plugin = stand.enable(StandInServer.TestPlugin.class, "Msg");
        msgs = plugin.api().configBuilder().msgConfig(Msg.class).build();
        steve = stand.server.addPlayer("Steve");
        alex = stand.server.addPlayer("Alex");
    }

    @Test
    void buildWritesDefaultsAtTheirPathsKeepsFileValuesAndReplacesPlaceholders() {
        Config file = ConfigFactory.parseFile(dir.resolve("plugins/Msg/locale.conf").toFile());
        assertEquals("&aПривет, {player}!", file.getString("greet.new-player"));
        assertEquals(List.of("&eПравила", "&7Не ломать"), file.getStringList("info.rules"));
        assertEquals("из файла", file.getString("kept"));

        assertEquals("из файла", msgs.get(Msg.KEPT).asSingleLine());
        assertEquals("§aПривет, Steve!", msgs.get(Msg.GREET__NEW_PLAYER, "Steve").asSingleLine());
        assertEquals(List.of("§eПравила", "§7Не ломать"), msgs.get(Msg.RULES).getLines());
        // get without a value for {player} throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> msgs.get(Msg.GREET__NEW_PLAYER));
    }

    @Test
    void messageGoesToSenderGuiUserActionBarAndTitles() {
        Message hi = msgs.get(Msg.GREET__NEW_PLAYER, "Steve");
        Message rules = msgs.get(Msg.RULES);
        hi.send(steve);
        // A GUI user made from the player gets the message as well, each line in order.
        rules.send(UserMappers.simpleMapper().transform(steve));
        assertEquals(List.of("§aПривет, Steve!", "§eПравила", "§7Не ломать"), steve.getReceivedMessages());

        hi.sendActionBar(steve);
        assertEquals(List.of("§aПривет, Steve!"), steve.getActionBars());

        hi.sendTitle(steve);
        rules.sendTitle(steve);
        // One line gives a title with a null subtitle; two lines give a title and a subtitle.
        assertArrayEquals(new String[]{"§aПривет, Steve!", null}, steve.getTitles().get(0));
        assertArrayEquals(new String[]{"§eПравила", "§7Не ломать"}, steve.getTitles().get(1));
    }

    @Test
    void broadcastReachesOnlinePlayersThatPassThePredicate() {
        // The predicate keeps only Alex, so Steve gets no title; a session without a predicate
        // reaches every online player.
        msgs.get(Msg.RULES).broadcastSession().withPlayerPredicate(p -> p.getName().equals("Alex")).broadcastTitle();
        msgs.get(Msg.KEPT).broadcastSession().broadcastChat();
        assertEquals(1, alex.getTitles().size());
        assertTrue(steve.getTitles().isEmpty());
        assertEquals(List.of("из файла"), steve.getReceivedMessages());
        assertEquals(List.of("из файла"), alex.getReceivedMessages());
    }

    @Test
    void tempShowStartsNowAndEndsAfterItsTicks() {
        List<String> seen = new ArrayList<>();
        // The start action runs at once with the message text; the end action waits for the
        // duration in ticks.
        msgs.get(Msg.KEPT).tempShow(Message.TempShowSession.create().setDurationTicks(5)
                .startAction(m -> seen.add("start " + m)).endAction(() -> seen.add("end")));
        assertEquals(List.of("start из файла"), seen);
        // After 4 of the 5 ticks the end action has not run; the fifth tick runs it.
        stand.server.tick(4);
        assertEquals(1, seen.size());
        stand.server.tick();
        assertEquals(List.of("start из файла", "end"), seen);
    }

    @Test
    void chatUsageTellsTheIssuerTheSyntax() {
        new GeneralSingleCommand("greet") {
            {
                // getChatUsage fills {syntax} with the command syntax, sent when fewer than 1 arg
                // is given.
                executingStrategy().minArgsLength(1).usage(msgs.getChatUsage(Msg.USAGE));
            }

            @Override
            protected void execute(CommandSender sender, String[] args, String label) {
            }
        }.register(plugin);
        steve.chat("/greet");
        assertEquals(List.of("§cИспользуйте: /greet"), steve.getReceivedMessages());
    }

    @Test
    void messageNamesAnItemAndGivesTheRestAsLore() {
        ItemMeta meta = ItemBuilder.fromMaterial(Material.PAPER).withItemMeta()
                .attachMessage(msgs.get(Msg.RULES)).and().build().getItemMeta();
        assertEquals("§eПравила", meta.getDisplayName());
        assertEquals(List.of("§7Не ломать"), meta.getLore());
    }
}
