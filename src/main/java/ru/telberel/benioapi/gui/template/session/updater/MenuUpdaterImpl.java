/*
 * Refreshes menu sessions on a timer by wrapping each session in a Ticking that is registered with
 * the ticking service. Each tick hands the session to the refreshing consumer. A map keeps each
 * session's Ticking so that stopRefreshing unregisters the same object that was registered.
 */
package ru.telberel.benioapi.gui.template.session.updater;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import ru.telberel.benioapi.gui.template.session.MenuSession;
import ru.telberel.benioapi.util.ticking.Ticking;
import ru.telberel.benioapi.util.ticking.TickingService;

public class MenuUpdaterImpl<S extends MenuSession<?>> implements MenuUpdater<S> {
    private final TickingService tickingService;
    private final Consumer<? super S> refreshingConsumer;

    /**
     * Keyed by session equality, with one Ticking per session; repeated startRefreshing calls
     * reuse the stored one.
     */
    private final Map<S, Ticking> tickingMap = new HashMap<>();

    private int period;

    public MenuUpdaterImpl(TickingService tickingService, int period, Consumer<? super S> refreshingConsumer) {
        this.tickingService = tickingService;
        this.refreshingConsumer = refreshingConsumer;
        this.period = period;
    }

    @Override
    public int getPeriod() {
        return period;
    }

    @Override
    public void setPeriod(int period) {
        this.period = period;
    }

    @Override
    public void startRefreshing(S session) {
        Ticking ticking = tickingMap.computeIfAbsent(session, s -> new Ticking() {

            @Override
            public boolean doTick() {
                refreshingConsumer.accept(s);
                return false;
            }

            @Override
            public int getPeriod() {
                // Reads the updater's field rather than a copy, so any read after setPeriod
                // returns the new value.
                return period;
            }
        });

        tickingService.register(ticking);
    }

    @Override
    public void stopRefreshing(S session) {
        Ticking ticking = tickingMap.remove(session);

        // Stopping a session that was never started, or stopping it twice, does nothing.
        if (ticking == null){
            return;
        }

        tickingService.unregister(ticking);
    }
}
