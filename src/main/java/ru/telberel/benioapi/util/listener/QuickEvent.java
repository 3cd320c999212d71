/*
 * One event subscription, built fluently from an event class, an optional name, a priority, an
 * ignore-cancelled flag, a filter and a required handler. Construction wraps the filter and
 * handler in one executor that checks the enabled flag first, then the filter, then runs the
 * handler. toRegisteredListener turns the event into a Bukkit RegisteredListener with the chosen
 * priority. The enabled flag is switched through ListenerResponseImpl.
 */
package ru.telberel.benioapi.util.listener;

import com.google.common.base.Preconditions;

import java.util.function.Consumer;
import java.util.function.Predicate;

import org.bukkit.event.Event;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredListener;

public final class QuickEvent<E extends Event> {

    private final String name;
    private final EventPriority priority;
    private final boolean ignoreCancelled;
    private final BenioEventExecutor<E> eventExecutor;

    /**
     * Volatile because it can be toggled on one thread and read on the thread that fires events.
     */
    private volatile boolean enabled = true;

    private QuickEvent(Builder<E> builder) {
        this.name = builder.name;
        this.priority = builder.priority;
        this.ignoreCancelled = builder.ignoreCancelled;
        // Copied into locals so the executor holds only the filter and handler, and later builder
        // changes don't affect this event.
        Predicate<? super E> filter = builder.filter;
        Consumer<? super E> handler = builder.handler;
        this.eventExecutor = new BenioEventExecutor<>(builder.eventClass, event -> {
            // A disabled event costs only this flag check; its filter isn't run.
            if (enabled && filter.test(event)) {
                handler.accept(event);
            }
        });
    }

    public static <E extends Event> Builder<E> builder(Class<E> eventClass) {
        return new Builder<>(eventClass);
    }

    BenioEventExecutor<E> getEventExecutor() {
        return eventExecutor;
    }

    RegisteredListener toRegisteredListener(Plugin plugin, Listener listener) {
        // With ignoreCancelled set, Bukkit skips the executor for events that are already
        // cancelled.
        return new RegisteredListener(listener, eventExecutor, priority, plugin, ignoreCancelled);
    }

    String getName() {
        return name;
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public static final class Builder<E extends Event> {

        private final Class<E> eventClass;
        private String name;
        /**
         * Defaults are NORMAL priority, cancelled events delivered, and a filter that accepts
         * everything.
         */
        private EventPriority priority = EventPriority.NORMAL;
        private boolean ignoreCancelled;
        private Predicate<? super E> filter = __ -> true;
        private Consumer<? super E> handler;

        private Builder(Class<E> eventClass) {
            this.eventClass = eventClass;
        }

        // the name ListenerResponse enables / disables the event by
        public Builder<E> name(String name) {
            this.name = name;
            return this;
        }

        public Builder<E> priority(EventPriority priority) {
            this.priority = priority;
            return this;
        }

        public Builder<E> ignoreCancelled(boolean ignoreCancelled) {
            this.ignoreCancelled = ignoreCancelled;
            return this;
        }

        public Builder<E> filter(Predicate<? super E> filter) {
            this.filter = filter;
            return this;
        }

        public Builder<E> handler(Consumer<? super E> handler) {
            this.handler = handler;
            return this;
        }

        public QuickEvent<E> build() {
            // The handler is the only required value; a null name is allowed and reachable only
            // through the bulk switches.
            Preconditions.checkState(handler != null, "Handler not initialized!");
            return new QuickEvent<>(this);
        }

    }

}
