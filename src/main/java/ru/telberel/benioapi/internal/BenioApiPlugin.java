/*
 * Starts the library as a Bukkit plugin. On enable it builds each service, several of them bound
 * to this plugin, and bundles them in an instance factory. It then publishes a
 * BenioApiInstanceService through the server's services manager so other plugins can look it up.
 * On disable it shuts down the executor manager that was handed to that service.
 */
package ru.telberel.benioapi.internal;

import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;

import ru.telberel.benioapi.BenioApiInstanceService;
import ru.telberel.benioapi.chat.ChatClickActionServiceImpl;
import ru.telberel.benioapi.chat.input.ChatInputServiceImpl;
import ru.telberel.benioapi.gui.template.MenuApiImpl;
import ru.telberel.benioapi.internal.instance.BenioApiInstanceFactory;
import ru.telberel.benioapi.internal.instance.BenioApiInstanceServiceImpl;
import ru.telberel.benioapi.jackson.BenioAdaptedObjectMapperServiceImpl;
import ru.telberel.benioapi.util.ticking.TickingServiceImpl;

public class BenioApiPlugin extends JavaPlugin {

    /**
     * A field rather than a local, so onDisable shuts down the same manager the registered service
     * uses.
     */
    private final BenioApiExecutorServiceManager executorServiceManager = new BenioApiExecutorServiceManager();

    @Override
    public void onEnable() {
        BenioApiInstanceFactory apiInstanceFactory = new BenioApiInstanceFactory(
                new BenioAdaptedObjectMapperServiceImpl(),
                new ChatClickActionServiceImpl(this),
                new ChatInputServiceImpl(this),
                new TickingServiceImpl(this),
                new MenuApiImpl(this));

        // Registered at Normal priority; other plugins retrieve it from the services manager by
        // the BenioApiInstanceService class.
        getServer().getServicesManager().register(BenioApiInstanceService.class,
                new BenioApiInstanceServiceImpl(executorServiceManager, apiInstanceFactory),
                this, ServicePriority.Normal);
    }

    @Override
    public void onDisable() {
        executorServiceManager.shutdown();
    }
}
