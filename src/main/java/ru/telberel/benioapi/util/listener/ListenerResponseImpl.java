/*
 * Switches quick events on and off in bulk: by event type, by type and name, or for all events in
 * the multimap it was given. Nothing is unregistered. Each event keeps receiving calls but skips
 * its handler while disabled.
 */
package ru.telberel.benioapi.util.listener;

import com.google.common.collect.Multimap;

import java.util.Collection;

import org.bukkit.event.Event;

class ListenerResponseImpl implements ListenerResponse {

    private final Multimap<Class<? extends Event>, QuickEvent<?>> quickEventMap;

    ListenerResponseImpl(Multimap<Class<? extends Event>, QuickEvent<?>> quickEventMap) {
        this.quickEventMap = quickEventMap;
    }

    @Override
    public void enableEvent(Class<? extends Event> eventType) {
        // Multimap.get returns an empty collection for an unknown type, so an unknown type changes
        // nothing.
        setEnabled(quickEventMap.get(eventType), null, true);
    }

    @Override
    public void enableEvent(Class<? extends Event> eventType, String eventName) {
        setEnabled(quickEventMap.get(eventType), eventName, true);
    }

    @Override
    public void enableAll() {
        setEnabled(quickEventMap.values(), null, true);
    }

    @Override
    public void disableEvent(Class<? extends Event> eventType) {
        setEnabled(quickEventMap.get(eventType), null, false);
    }

    @Override
    public void disableEvent(Class<? extends Event> eventType, String eventName) {
        setEnabled(quickEventMap.get(eventType), eventName, false);
    }

    @Override
    public void disableAll() {
        setEnabled(quickEventMap.values(), null, false);
    }

    // a null name means every event of the collection
    private static void setEnabled(Collection<QuickEvent<?>> quickEvents, String name, boolean enabled) {
        quickEvents.stream()
                .filter(quickEvent -> name == null || name.equals(quickEvent.getName()))
                .forEach(quickEvent -> quickEvent.setEnabled(enabled));
    }

}
