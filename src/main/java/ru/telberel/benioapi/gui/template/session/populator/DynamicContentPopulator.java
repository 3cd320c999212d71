/*
 * Contract for filling a menu session with dynamic items: both implementations pass the loaded
 * list to the caching consumer first, then run the follow-up, either immediately or after
 * asynchronous loading.
 */
package ru.telberel.benioapi.gui.template.session.populator;

import java.util.List;
import java.util.function.Consumer;

import ru.telberel.benioapi.gui.template.issuer.GuiUser;
import ru.telberel.benioapi.gui.template.item.DynamicMenuIcon;
import ru.telberel.benioapi.gui.template.item.MenuItem;
import ru.telberel.benioapi.gui.template.session.MenuSession;

public interface DynamicContentPopulator<U extends GuiUser, S extends MenuSession<U>> {
    void populate(S session, Consumer<? super List<MenuItem<U, S, DynamicMenuIcon>>> contentCachingConsumer,
                  Runnable after);
}
