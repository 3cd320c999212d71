package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Stand-in for Bukkit's SimpleServicesManager: per service, its providers, highest priority first.
public class SimpleServicesManager implements ServicesManager {
    private final Map<Class<?>, List<RegisteredServiceProvider<?>>> providers = new LinkedHashMap<>();

    /**
     * Fires no ServiceRegisterEvent, and unregisterAll no ServiceUnregisterEvent, unlike Bukkit's.
     */
    @Override
    public synchronized <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
        List<RegisteredServiceProvider<?>> registered = providers.computeIfAbsent(service, __ -> new ArrayList<>());
        registered.add(new RegisteredServiceProvider<>(provider, priority, plugin));
        registered.sort(Comparator.comparing((RegisteredServiceProvider<?> p) -> p.getPriority()).reversed());
    }

    @Override
    public synchronized void unregisterAll(Plugin plugin) {
        providers.values().forEach(registered -> registered.removeIf(p -> p.getPlugin() == plugin));
        providers.values().removeIf(List::isEmpty);
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        List<RegisteredServiceProvider<?>> registered = providers.get(service);
        return registered == null ? null : (RegisteredServiceProvider<T>) registered.get(0);
    }

    @Override
    public synchronized Collection<Class<?>> getKnownServices() {
        return new ArrayList<>(providers.keySet());
    }
}
