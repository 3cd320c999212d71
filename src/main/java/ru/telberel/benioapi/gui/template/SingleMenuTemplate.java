/*
 * Base for one-page menus whose items all come from getContent. The default createSession builds a
 * DefaultSingleMenuSession for the user, registers it with the resolver, then opens it.
 */
package ru.telberel.benioapi.gui.template;

import java.util.List;

import ru.telberel.benioapi.gui.template.issuer.GuiUser;
import ru.telberel.benioapi.gui.template.item.FixedMenuIcon;
import ru.telberel.benioapi.gui.template.item.MenuItem;
import ru.telberel.benioapi.gui.template.session.DefaultSingleMenuSession;
import ru.telberel.benioapi.gui.template.session.SingleMenuSession;

public abstract class SingleMenuTemplate<U extends GuiUser, S extends SingleMenuSession<U>> implements MenuTemplate<U, S> {
    private final MenuApi menuApi;

    protected SingleMenuTemplate(MenuApi menuApi) {
        this.menuApi = menuApi;
    }

    public abstract List<MenuItem<U, S, FixedMenuIcon>> getContent();

    @Override
    public S createSession(U user) {
        // The cast is unchecked, so S must be a type that DefaultSingleMenuSession satisfies.
        S session = (S) new DefaultSingleMenuSession<>(this, user);
        menuApi.getMenuSessionResolver().addSession(user.getPlayer(), this, session);
        session.open(user);
        return session;
    }
}
