/*
 * Describes a menu: how to create a session for a user and how to build its inventory. It also has
 * hooks for creation, opening, closing and global clicks, which default to doing nothing.
 */
package ru.telberel.benioapi.gui.template;

import ru.telberel.benioapi.gui.template.click.GlobalClick;
import ru.telberel.benioapi.gui.template.inventory.InventoryFactory;
import ru.telberel.benioapi.gui.template.issuer.GuiUser;
import ru.telberel.benioapi.gui.template.issuer.UserMapper;
import ru.telberel.benioapi.gui.template.session.MenuSession;

public interface MenuTemplate<U extends GuiUser, S extends MenuSession<U>> {
    S createSession(U user);

    InventoryFactory<S> getInventoryFactory();

    /**
     * Null unless a template overrides it, so callers must handle a missing mapper.
     */
    default UserMapper<U> getUserMapper() {
        return null;
    }

    default void onCreate(S session) {
    }

    default void onOpen(S session, U user) {
    }

    default void onClose(S session, U user) {
    }

    default void onGlobalClick(GlobalClick<U, S> click) {
    }
}
