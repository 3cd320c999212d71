/*
 * Adapts a typed Consumer to Bukkit's EventExecutor; QuickListener reads the class back through
 * getEventClass to pick the HandlerList.
 */
package ru.telberel.benioapi.util.listener;

import java.util.function.Consumer;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.plugin.EventExecutor;

class BenioEventExecutor<E extends Event> implements EventExecutor {

    private final Class<? extends E> eventClass;
    private final Consumer<? super E> executingConsumer;

    BenioEventExecutor(Class<? extends E> eventClass, Consumer<? super E> executingConsumer) {
        this.eventClass = eventClass;
        this.executingConsumer = executingConsumer;
    }

    @Override
    public final void execute(Listener listener, Event event) {
        // Events that are not instances of eventClass are dropped, so the cast below cannot fail;
        // the listener argument is not used.
        if (!eventClass.isInstance(event)) {
            return;
        }
        executingConsumer.accept(eventClass.cast(event));
    }

    Class<? extends E> getEventClass() {
        return eventClass;
    }

}
