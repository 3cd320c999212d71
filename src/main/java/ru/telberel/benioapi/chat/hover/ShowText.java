/*
 * Wraps plain text as a text hover; the string is passed to the component builder as given.
 */
package ru.telberel.benioapi.chat.hover;

import net.md_5.bungee.api.chat.HoverEvent;

public class ShowText extends AbstractHoverAction {

    public ShowText(String text) {
        super(text);
    }

    @Override
    public HoverEvent.Action getType() {
        return HoverEvent.Action.SHOW_TEXT;
    }
}
