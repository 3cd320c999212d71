package org.bukkit.event;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredListener;

// Stand-in for Bukkit's HandlerList: the listeners of one event class, kept in priority order.
public class HandlerList {
    private static final List<HandlerList> ALL_LISTS = new CopyOnWriteArrayList<>();

    private final List<RegisteredListener> listeners = new CopyOnWriteArrayList<>();

    public HandlerList() {
        ALL_LISTS.add(this);
    }

    public static void unregisterAll() {
        ALL_LISTS.forEach(list -> list.listeners.clear());
    }

    public static void unregisterAll(Listener listener) {
        ALL_LISTS.forEach(list -> list.listeners.removeIf(registered -> registered.getListener() == listener));
    }

    public static void unregisterAll(Plugin plugin) {
        ALL_LISTS.forEach(list -> list.listeners.removeIf(registered -> registered.getPlugin() == plugin));
    }

    public synchronized void register(RegisteredListener listener) {
        if (listeners.contains(listener)) {
            throw new IllegalStateException("This listener is already registered to priority " + listener.getPriority());
        }
        List<RegisteredListener> sorted = new ArrayList<>(listeners);
        sorted.add(listener);
        sorted.sort(Comparator.comparing(RegisteredListener::getPriority));
        listeners.clear();
        listeners.addAll(sorted);
    }

    public RegisteredListener[] getRegisteredListeners() {
        return listeners.toArray(new RegisteredListener[0]);
    }
}
