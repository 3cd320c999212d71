package org.bukkit.plugin;

import java.util.Collection;

// Stand-in for Bukkit's ServicesManager: providers of service classes, registered by plugins.
public interface ServicesManager {
    <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority);

    void unregisterAll(Plugin plugin);

    <T> RegisteredServiceProvider<T> getRegistration(Class<T> service);

    Collection<Class<?>> getKnownServices();
}
