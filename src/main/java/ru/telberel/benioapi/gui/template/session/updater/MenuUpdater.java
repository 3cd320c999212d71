/*
 * Starts and stops periodic refreshing of individual menu sessions, with one shared refresh
 * period.
 */
package ru.telberel.benioapi.gui.template.session.updater;

import ru.telberel.benioapi.gui.template.session.MenuSession;

public interface MenuUpdater<S extends MenuSession<?>> {
    int getPeriod();

    void setPeriod(int period);

    void startRefreshing(S session);

    void stopRefreshing(S session);
}
