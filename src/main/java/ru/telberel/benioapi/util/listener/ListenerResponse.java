/*
 * Declares switches to enable or disable events by type, by type and name, or all at once;
 * QuickListener.register returns one.
 */
package ru.telberel.benioapi.util.listener;

import org.bukkit.event.Event;

public interface ListenerResponse {

    void enableEvent(Class<? extends Event> eventType);

	void enableEvent(Class<? extends Event> eventType, String eventName);

    void enableAll();

    void disableEvent(Class<? extends Event> eventType);

	void disableEvent(Class<? extends Event> eventType, String eventName);

    void disableAll();

}
