/*
 * Tests messages built line by line with componentMessageBuilder. Each line reaches each recipient
 * as one BaseComponent array, with its hover, click and insertion read from the last component. A
 * click bound to a player action becomes a RUN_COMMAND "/benioapi chatclick" event. That command
 * runs the action for whoever clicks and sends no chat reply, even when the id is empty or
 * unknown.
 */
package ru.telberel.benioapi.chat;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.telberel.benioapi.BenioApiInstance;
import ru.telberel.benioapi.StandInServer;
import ru.telberel.benioapi.chat.hover.ShowAchievement;
import ru.telberel.benioapi.chat.hover.ShowEntity;
import ru.telberel.benioapi.chat.hover.ShowItem;
import ru.telberel.benioapi.chat.hover.ShowText;

class ComponentMessageTest {

    // The last part of a line: the one its events and insertion were set on.
    private static BaseComponent last(BaseComponent[] line) {
        // Throws ArrayIndexOutOfBoundsException if a line arrives with no components.
        return line[line.length - 1];
    }

    /**
     * Asserts the hover action, then flattens the hover value components to plain text for
     * comparison.
     */
    private static String hover(BaseComponent[] line, HoverEvent.Action action) {
        HoverEvent hover = last(line).getHoverEvent();
        assertEquals(action, hover.getAction());
        return BaseComponent.toPlainText(hover.getValue());
    }

    @Test
    void eachPlayerGetsOneComponentMessagePerLine(@TempDir Path dir) {
        StandInServer stand = new StandInServer(dir);
        BenioApiInstance api = stand.enable(StandInServer.TestPlugin.class, "Chat").api();
        CraftPlayer steve = stand.server.addPlayer("Steve");
        CraftPlayer alex = stand.server.addPlayer("Alex");
        UUID id = UUID.randomUUID();

        ComponentMessageBuilder message = api.componentMessageBuilder()
                .addLine(line -> line.append("text").onHover(new ShowText("hint")).withInsertion("ins")
                        .onClick(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/msg")))
                .addLine(line -> line.append("item").onHover(ShowItem.fromMaterial(Material.DIAMOND_SWORD)))
                .addLine(line -> line.append("mob").onHover(ShowEntity.fromRaw(id, "zombie", "Боб")))
                .addLine(line -> line.append("pig").onHover(ShowEntity.fromType(EntityType.PIG)))
                .addLine(line -> line.append("ach").onHover(new ShowAchievement("openInventory")));
        // Steve is a recipient of the first two sends and Alex of the last two, so with five lines
        // each player gets 2 × 5 = 10 arrays.
        message.sendTo(steve);
        message.sendTo(steve, alex);
        message.sendTo(List.<Player>of(alex));

        assertEquals(10, steve.getReceivedComponents().size());
        assertEquals(10, alex.getReceivedComponents().size());
        List<BaseComponent[]> lines = alex.getReceivedComponents();
        assertEquals("text", BaseComponent.toPlainText(lines.get(0)));
        assertEquals("hint", hover(lines.get(0), HoverEvent.Action.SHOW_TEXT));
        assertEquals("ins", last(lines.get(0)).getInsertion());
        assertEquals(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/msg"), last(lines.get(0)).getClickEvent());
        // The item hover carries the material as its lowercase id.
        assertEquals("diamond_sword", hover(lines.get(1), HoverEvent.Action.SHOW_ITEM));
        // Entity hover text uses an NBT-like form with keys in the order id, name, type.
        assertEquals("{id:" + id + ",name:Боб,type:zombie}", hover(lines.get(2), HoverEvent.Action.SHOW_ENTITY));
        // fromType names the entity after the enum constant and lowercases its type; only the end
        // is compared because the test does not fix the id part.
        assertTrue(hover(lines.get(3), HoverEvent.Action.SHOW_ENTITY).endsWith(",name:PIG,type:pig}"));
        // Achievement hover values take the "achievement." prefix before the given key.
        assertEquals("achievement.openInventory", hover(lines.get(4), HoverEvent.Action.SHOW_ACHIEVEMENT));
        // A line with only a hover keeps insertion and click null, so settings from line one do
        // not carry over.
        assertNull(last(lines.get(1)).getInsertion());
        assertNull(last(lines.get(1)).getClickEvent());
    }

    @Test
    void clickOnLineRunsActionForClickerAndStopsCommand(@TempDir Path dir) {
        StandInServer stand = new StandInServer(dir);
        BenioApiInstance api = stand.enable(StandInServer.TestPlugin.class, "Chat").api();
        CraftPlayer steve = stand.server.addPlayer("Steve");
        CraftPlayer alex = stand.server.addPlayer("Alex");
        List<Player> clickers = new ArrayList<>();

        // A player consumer passed to onClick, rather than a ClickEvent, is turned into a
        // RUN_COMMAND event that carries an id.
        api.componentMessageBuilder().addLine(line -> line.append("жми").onClick(clickers::add)).sendTo(steve);
        ClickEvent click = last(steve.getReceivedComponents().get(0)).getClickEvent();
        assertEquals(ClickEvent.Action.RUN_COMMAND, click.getAction());
        assertTrue(click.getValue().startsWith("/benioapi chatclick "));

        // Any player who runs the command triggers the action, not only the one the message was
        // sent to.
        steve.chat(click.getValue());
        alex.chat(click.getValue());
        // Neither the empty id nor the unknown random id runs the action.
        steve.chat("/benioapi chatclick ");
        steve.chat("/benioapi chatclick " + UUID.randomUUID());

        assertEquals(List.of(steve, alex), clickers);
        // None of the four commands sends a reply, so chat stays empty for both players.
        assertEquals(List.of(), steve.getReceivedMessages());
        assertEquals(List.of(), alex.getReceivedMessages());
    }
}
