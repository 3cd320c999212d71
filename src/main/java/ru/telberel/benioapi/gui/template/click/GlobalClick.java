/*
 * Extends a click with the menu item that was clicked, wrapped in an optional that can be empty.
 */
package ru.telberel.benioapi.gui.template.click;

import ru.telberel.benioapi.gui.template.issuer.GuiUser;
import ru.telberel.benioapi.gui.template.item.MenuItem;
import ru.telberel.benioapi.gui.template.session.MenuSession;
import ru.telberel.benioapi.util.optional.BeniOptional;

public interface GlobalClick<U extends GuiUser, S extends MenuSession<U>> extends Click<U, S> {

    BeniOptional<MenuItem<U, S, ?>> getItem();

}
