/*
 * Keeps one API instance per plugin: initPlugin creates it through the factory on the first call
 * and returns the stored one after that, and shutdownPlugin forgets it. Every instance gets
 * suppliers bound to the same executor manager, so all plugins share its two executors.
 */
package ru.telberel.benioapi.internal.instance;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.telberel.benioapi.BenioApiInstance;
import ru.telberel.benioapi.BenioApiInstanceService;
import ru.telberel.benioapi.BenioPlugin;
import ru.telberel.benioapi.internal.BenioApiExecutorServiceManager;

public class BenioApiInstanceServiceImpl implements BenioApiInstanceService {
    private static final Logger log = LoggerFactory.getLogger(BenioApiInstanceServiceImpl.class);

    private final BenioApiExecutorServiceManager benioApiExecutorServiceManager;
    private final BenioApiInstanceFactory apiInstanceFactory;

    private final Map<BenioPlugin, BenioApiInstance> apiInstanceMap = new HashMap<>();

    public BenioApiInstanceServiceImpl(BenioApiExecutorServiceManager benioApiExecutorServiceManager,
                                       BenioApiInstanceFactory apiInstanceFactory) {
        this.benioApiExecutorServiceManager = benioApiExecutorServiceManager;
        this.apiInstanceFactory = apiInstanceFactory;
    }

    @Override
    public BenioApiInstance initPlugin(BenioPlugin plugin) {
        // Keyed by plugin equality, so repeated calls for the same plugin return the stored
        // instance without calling the factory again.
        return apiInstanceMap.computeIfAbsent(plugin, benioPlugin ->
                apiInstanceFactory.create(
                        benioPlugin,
                        benioApiExecutorServiceManager::getListeningExecutorService,
                        benioApiExecutorServiceManager::getScheduledExecutorService));
    }

    @Override
    public void shutdownPlugin(BenioPlugin plugin) {
        // Only drops the map entry and leaves the shared executors alone; a later initPlugin
        // builds a fresh instance.
        apiInstanceMap.remove(plugin);
    }
}
