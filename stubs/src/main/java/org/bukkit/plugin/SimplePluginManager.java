package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

// Stand-in for Bukkit's SimplePluginManager: @EventHandler registration and event calls.
public class SimplePluginManager implements PluginManager {
    private final Server server;

    public SimplePluginManager(Server server) {
        this.server = server;
    }

    /**
     * Registers even for a disabled plugin, where Bukkit throws IllegalPluginAccessException.
     */
    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        Set<Method> methods = new LinkedHashSet<>(Arrays.asList(listener.getClass().getMethods()));
        methods.addAll(Arrays.asList(listener.getClass().getDeclaredMethods()));
        for (Method method : methods) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if (handler == null || method.isBridge() || method.isSynthetic()) {
                continue;
            }
            Class<?>[] parameters = method.getParameterTypes();
            // Throws on a bad signature, where Bukkit logs it and skips the method.
            if (parameters.length != 1 || !Event.class.isAssignableFrom(parameters[0])) {
                throw new IllegalArgumentException(plugin.getName() + " has an invalid EventHandler " + method);
            }
            Class<? extends Event> eventClass = parameters[0].asSubclass(Event.class);
            method.setAccessible(true);
            EventExecutor executor = (l, event) -> {
                if (!eventClass.isInstance(event)) {
                    return;
                }
                try {
                    method.invoke(l, event);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            };
            getHandlerList(eventClass, true).register(new RegisteredListener(listener, executor, handler.priority(),
                    plugin, handler.ignoreCancelled()));
        }
    }

    // The listeners of the event's class and of its superclasses that have a handler list, by priority.
    @Override
    public void callEvent(Event event) {
        List<RegisteredListener> listeners = new ArrayList<>();
        // Bukkit calls only the list from the event's getHandlers(); here the lists of
        // superclasses that declare getHandlerList are gathered too.
        for (Class<?> c = event.getClass(); Event.class.isAssignableFrom(c); c = c.getSuperclass()) {
            HandlerList handlers = getHandlerList(c, false);
            if (handlers != null) {
                listeners.addAll(Arrays.asList(handlers.getRegisteredListeners()));
            }
        }
        listeners.sort(Comparator.comparing(RegisteredListener::getPriority));
        for (RegisteredListener registration : listeners) {
            if (!registration.getPlugin().isEnabled()) {
                continue;
            }
            try {
                registration.callEvent(event);
            } catch (Throwable t) {
                System.err.println("[Server] Could not pass event " + event.getClass().getSimpleName() + " to "
                        + registration.getPlugin().getName());
                t.printStackTrace();
            }
        }
    }

    // The handler list the class declares; with searchParents, the nearest one up its superclasses.
    private static HandlerList getHandlerList(Class<?> eventClass, boolean searchParents) {
        for (Class<?> c = eventClass; c != null; c = searchParents ? c.getSuperclass() : null) {
            try {
                Method method = c.getDeclaredMethod("getHandlerList");
                method.setAccessible(true);
                return (HandlerList) method.invoke(null);
            } catch (NoSuchMethodException e) {
                // not declared here
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        if (searchParents) {
            throw new IllegalArgumentException("No static getHandlerList method in " + eventClass.getName());
        }
        return null;
    }

    @Override
    public void enablePlugin(Plugin plugin) {
        // Only sets the flag; Bukkit also fires a PluginEnableEvent.
        if (!plugin.isEnabled()) {
            ((JavaPlugin) plugin).setEnabled(true);
        }
    }

    // Calls onDisable, then drops the plugin's listeners, tasks and services.
    @Override
    public void disablePlugin(Plugin plugin) {
        if (plugin.isEnabled()) {
            ((JavaPlugin) plugin).setEnabled(false);
            // Reached only if setEnabled(false) returns normally, while Bukkit catches and logs a
            // failing step and goes on.
            HandlerList.unregisterAll(plugin);
            server.getScheduler().cancelTasks(plugin);
            server.getServicesManager().unregisterAll(plugin);
        }
    }
}
