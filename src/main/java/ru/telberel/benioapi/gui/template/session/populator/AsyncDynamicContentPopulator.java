/*
 * Fills a menu session's dynamic items from an asynchronous request: the function starts loading
 * and returns a future. When that future completes, the items go to the caching consumer, and the
 * follow-up is queued onto the server's main thread through the Bukkit scheduler.
 */
package ru.telberel.benioapi.gui.template.session.populator;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import org.bukkit.plugin.Plugin;

import ru.telberel.benioapi.gui.template.issuer.GuiUser;
import ru.telberel.benioapi.gui.template.item.DynamicMenuIcon;
import ru.telberel.benioapi.gui.template.item.MenuItem;
import ru.telberel.benioapi.gui.template.session.MenuSession;
import ru.telberel.benioapi.util.concurrent.BenioFuture;

public class AsyncDynamicContentPopulator<U extends GuiUser, S extends MenuSession<U>>
        implements DynamicContentPopulator<U, S> {
    private final Plugin plugin;
    private final Function<? super S, ? extends BenioFuture<List<MenuItem<U, S, DynamicMenuIcon>>>> asyncDynamicContentRequest;

    public AsyncDynamicContentPopulator(Plugin plugin,
                                        Function<? super S, ? extends BenioFuture<List<MenuItem<U, S, DynamicMenuIcon>>>> asyncDynamicContentRequest) {
        this.plugin = plugin;
        this.asyncDynamicContentRequest = asyncDynamicContentRequest;
    }

    @Override
    public void populate(S session, Consumer<? super List<MenuItem<U, S, DynamicMenuIcon>>> contentCachingConsumer,
                                        Runnable after) {
        // The request function runs on the thread that called populate, and populate returns
        // before the items arrive.
        asyncDynamicContentRequest.apply(session)
                .addCallback(dynamicContent -> {
                    // This runs on whatever thread completes the future, so the consumer may run
                    // off the main thread; only the follow-up is moved there.
                    contentCachingConsumer.accept(dynamicContent);
                    plugin.getServer().getScheduler().runTask(plugin, after);
                });
    }
}
