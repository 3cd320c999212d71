/*
 * Holds a hover payload built once from a string, so each concrete hover action only has to supply
 * its event action type.
 */
package ru.telberel.benioapi.chat.hover;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ComponentBuilder;

abstract class AbstractHoverAction implements HoverAction {
    private final BaseComponent[] value;

    AbstractHoverAction(String value) {
        this.value = new ComponentBuilder(value).create();
    }

    @Override
    public BaseComponent[] getValue() {
        return value;
    }
}
