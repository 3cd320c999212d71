/*
 * Finds the Bukkit HandlerList for an event class by calling its static no-argument getHandlerList
 * method through a MethodHandle, and caches the result per class in a static map.
 */
package ru.telberel.benioapi.util.listener;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

import ru.telberel.benioapi.util.optional.BeniOptional;

public final class HandlerUtils {

    private HandlerUtils() {
    }

    private static final MethodHandles.Lookup LOOKUP = MethodHandles.lookup();
    private static final MethodType HANDLER_LIST_TYPE = MethodType.methodType(HandlerList.class);
    private static final Map<Class<? extends Event>, HandlerList> HANDLER_LIST_CACHE = new HashMap<>();

    public static HandlerList parseHandlerList(Class<? extends Event> eventClass) {
        // orGet runs the supplier only when the cache has no entry, so the reflective lookup
        // happens once per class; a failed lookup is not cached and is retried on the next call.
        return BeniOptional.ofNullable(HANDLER_LIST_CACHE.get(eventClass)).orGet(() -> {
            HandlerList handlerList;
            try {
                handlerList = (HandlerList) LOOKUP.findStatic(eventClass, "getHandlerList", HANDLER_LIST_TYPE).invoke();
            } catch (Throwable t) {
                throw new IllegalStateException("Method getHandlerList not found for event " + eventClass.getName());
            }
            HANDLER_LIST_CACHE.put(eventClass, handlerList);
            return handlerList;
        });
    }

}
