/*
 * Base for menus spread over pages. Each page combines fixed items from getStaticContent with
 * items supplied by the dynamic populator. The slot predicate decides which slots receive the
 * dynamic items.
 */
package ru.telberel.benioapi.gui.template;

import java.util.List;
import java.util.function.IntPredicate;

import ru.telberel.benioapi.gui.template.issuer.GuiUser;
import ru.telberel.benioapi.gui.template.item.FixedMenuIcon;
import ru.telberel.benioapi.gui.template.item.MenuItem;
import ru.telberel.benioapi.gui.template.session.DefaultPaginatedMenuSession;
import ru.telberel.benioapi.gui.template.session.PaginatedMenuSession;
import ru.telberel.benioapi.gui.template.session.populator.DynamicContentPopulator;

public abstract class PaginatedMenuTemplate<U extends GuiUser, S extends PaginatedMenuSession<U>> implements MenuTemplate<U, S> {
    private final MenuApi menuApi;

    protected PaginatedMenuTemplate(MenuApi menuApi) {
        this.menuApi = menuApi;
    }

    public abstract List<MenuItem<U, S, FixedMenuIcon>> getStaticContent();

    public abstract DynamicContentPopulator<U, S> getDynamicContentPopulator();

    public abstract IntPredicate getDynamicContentSlotSelector();

    @Override
    public S createSession(U user) {
        // The cast is unchecked, so S must be a type that DefaultPaginatedMenuSession satisfies; a
        // subclass with its own session class overrides this method.
        S session = (S) new DefaultPaginatedMenuSession<>(this, user);
        // The session is registered with the resolver before it opens, so it can already be looked
        // up for this player and template when open runs.
        menuApi.getMenuSessionResolver().addSession(user.getPlayer(), this, session);
        session.open(user);
        return session;
    }
}
