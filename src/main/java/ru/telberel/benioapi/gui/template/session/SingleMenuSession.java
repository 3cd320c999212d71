/*
 * Adds an item redraw to a menu session backed by one inventory.
 */
package ru.telberel.benioapi.gui.template.session;

import ru.telberel.benioapi.gui.template.issuer.GuiUser;

public interface SingleMenuSession<U extends GuiUser> extends MenuSession<U> {

  void updateItems();
}
