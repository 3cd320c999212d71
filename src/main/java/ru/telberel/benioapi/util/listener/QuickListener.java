/*
 * Collects QuickEvent definitions through chained calls. On register, it turns each one into a
 * RegisteredListener owned by this listener, adds it to the HandlerList of its event class, and
 * indexes it by that class in a multimap. The returned ListenerResponseImpl is built from that
 * multimap.
 */
package ru.telberel.benioapi.util.listener;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredListener;

public class QuickListener implements Listener {
	/**
	 * Filled only by register; HashMultimap stores each equal class/event pair once.
	 */
	private final Multimap<Class<? extends Event>, QuickEvent<?>> quickEventMap = HashMultimap.create();
	/**
	 * Pending definitions in insertion order; register walks all of them each time it is called.
	 */
	private final List<QuickEvent<?>> quickEvents = new ArrayList<>();

	private QuickListener() {
	}

	public static QuickListener create() {
		return new QuickListener();
	}

	public QuickListener event(QuickEvent<?> event) {
		this.quickEvents.add(event);
		return this;
	}

	/**
	 * With needRegister false the event is skipped, which lets a flag decide whether an entry is
	 * added without breaking the chain.
	 */
	public QuickListener event(QuickEvent<?> event, boolean needRegister) {
		if (needRegister) {
			event(event);
		}
		return this;
	}

	public <E extends Event> QuickListener easyEvent(Class<E> eventClass, Consumer<E> handler) {
		this.quickEvents.add(QuickEvent.builder(eventClass).handler(handler).build());
		return this;
	}

	public <E extends Event> QuickListener easyEvent(Class<E> eventClass, Consumer<E> handler,
													 boolean needRegister) {
		if (needRegister) {
			easyEvent(eventClass, handler);
		}
		return this;
	}

	public ListenerResponse register(Plugin plugin) {
        this.quickEvents.forEach(quickEvent -> {
            RegisteredListener registeredListener = quickEvent.toRegisteredListener(plugin, this);
	        Class<? extends Event> eventClass = quickEvent.getEventExecutor().getEventClass();
	        HandlerUtils.parseHandlerList(eventClass).register(registeredListener);
	        this.quickEventMap.put(eventClass, quickEvent);
        });
        return new ListenerResponseImpl(this.quickEventMap);
    }
}
