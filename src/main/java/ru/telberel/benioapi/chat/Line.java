/*
 * Fluent contract for one chat line: append text and attach click, hover or insertion behaviour,
 * with each method returning the line for chaining.
 */
package ru.telberel.benioapi.chat;

import java.util.function.Consumer;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;

import org.bukkit.entity.Player;

import ru.telberel.benioapi.chat.hover.HoverAction;

public interface Line {

    Line append(String text);

    Line append(String text, ComponentBuilder.FormatRetention formatRetention);

    Line onClick(Consumer<Player> clickAction);

    Line onClick(ClickEvent clickEvent);

    Line onHover(HoverAction hoverAction);

    Line withInsertion(String insertion);
}
