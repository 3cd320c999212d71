/*
 * Adds the clicked menu item to a plain click; the item may be null, and getItem wraps it with
 * ofNullable so callers get an empty optional instead. All other behaviour, including temporary
 * item sessions, comes from SimpleClick.
 */
package ru.telberel.benioapi.gui.template.click;

import org.bukkit.event.inventory.InventoryClickEvent;

import ru.telberel.benioapi.gui.template.issuer.GuiUser;
import ru.telberel.benioapi.gui.template.item.MenuItem;
import ru.telberel.benioapi.gui.template.session.MenuSession;
import ru.telberel.benioapi.util.optional.BeniOptional;

public class SimpleGlobalClick<U extends GuiUser, S extends MenuSession<U>> extends SimpleClick<U, S> implements GlobalClick<U, S> {

    private final MenuItem<U, S, ?> clickedItem;

    public SimpleGlobalClick(S session, U issuer, InventoryClickEvent event, MenuItem<U, S, ?> clickedItem) {
        super(session, issuer, event);
        this.clickedItem = clickedItem;
    }

    @Override
    public BeniOptional<MenuItem<U, S, ?>> getItem() {
        return BeniOptional.ofNullable(clickedItem);
    }

}
