/*
 * Fills a session's dynamic items synchronously: the request runs on the calling thread, its list
 * goes to the caching consumer, then the follow-up runs, all before populate returns.
 */
package ru.telberel.benioapi.gui.template.session.populator;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import ru.telberel.benioapi.gui.template.issuer.GuiUser;
import ru.telberel.benioapi.gui.template.item.DynamicMenuIcon;
import ru.telberel.benioapi.gui.template.item.MenuItem;
import ru.telberel.benioapi.gui.template.session.MenuSession;

public class SyncDynamicContentPopulator<U extends GuiUser, S extends MenuSession<U>>
        implements DynamicContentPopulator<U, S> {
    private final Function<? super S, ? extends List<MenuItem<U, S, DynamicMenuIcon>>> dynamicContentRequest;

    public SyncDynamicContentPopulator(Function<? super S, ? extends List<MenuItem<U, S, DynamicMenuIcon>>> dynamicContentRequest) {
        this.dynamicContentRequest = dynamicContentRequest;
    }

    @Override
    public void populate(S session, Consumer<? super List<MenuItem<U, S, DynamicMenuIcon>>> contentCachingConsumer,
                                    Runnable after) {
        // Caching happens before after.run() so the follow-up sees the new items; if the request
        // or the consumer throws, the follow-up never runs.
        contentCachingConsumer.accept(dynamicContentRequest.apply(session));
        after.run();
    }
}
