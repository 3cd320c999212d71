/*
 * A menu entry tied to a user and session type: it decides per session whether it appears and
 * which icon it shows, and handles clicks.
 */
package ru.telberel.benioapi.gui.template.item;

import ru.telberel.benioapi.gui.template.click.Click;
import ru.telberel.benioapi.gui.template.issuer.GuiUser;
import ru.telberel.benioapi.gui.template.session.MenuSession;

public interface MenuItem<U extends GuiUser, S extends MenuSession<U>, I extends MenuIcon> {
    boolean isAvailable(S session);

    void onClick(Click<U, S> click);

    I getIcon(S session);
}
