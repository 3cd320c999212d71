/*
 * Pairs a hover event action type with the chat components it displays.
 */
package ru.telberel.benioapi.chat.hover;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.HoverEvent;

public interface HoverAction {

    HoverEvent.Action getType();

    BaseComponent[] getValue();
}
