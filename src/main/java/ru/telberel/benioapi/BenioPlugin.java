/*
 * Base plugin class that seals the server's load, enable and disable callbacks and forwards them
 * to overridable hooks. On enable it looks up the registered instance service, obtains this
 * plugin's API instance and data path, then runs the subclass hook. A failing load or enable hook
 * is logged and the plugin is disabled. On disable the service shuts the plugin down before the
 * subclass hook runs, so the service must have been obtained by an earlier enable.
 */
package ru.telberel.benioapi;

import java.nio.file.Path;

import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BenioPlugin extends JavaPlugin {

    private final static Logger log = LoggerFactory.getLogger(BenioPlugin.class);

    protected BenioApiInstance benioApiInstance;
    protected Path dataPath;
    private BenioApiInstanceService apiInstanceService;

    @Override
    public final void onLoad() {
        try {
            onPluginLoad();
        } catch (Throwable t) {
            log.warn("Unhandled exception due to loading plugin " + getName(), t);
            getServer().getPluginManager().disablePlugin(this);
        }
    }

    @Override
    public final void onDisable() {
        // Null means onEnable never reached the service lookup, so there is nothing to shut down
        // and the call fails fast.
        if (apiInstanceService == null) {
            throw new IllegalStateException("BenioApiInstanceService not initialized");
        }

        apiInstanceService.shutdownPlugin(this);
        try {
            // Exceptions here are only logged, since the plugin is already being disabled.
            onPluginDisable();
        } catch (Throwable t) {
            log.warn("Unhandled exception due to disabling plugin " + getName(), t);
        }
    }

    @Override
    public final void onEnable() {
        apiInstanceService = getServer().getServicesManager()
                .getRegistration(BenioApiInstanceService.class)
                .getProvider();

        // Both fields are set before onPluginEnable so subclasses can use them there; until then
        // they stay null, and so does getDataPath.
        benioApiInstance = apiInstanceService.initPlugin(this);
        dataPath = getDataFolder().toPath();
        try {
            onPluginEnable();
        } catch (Throwable t) {
            log.warn("Unhandled exception due to enabling plugin " + getName(), t);
            getServer().getPluginManager().disablePlugin(this);
        }
    }

    protected void onPluginLoad() throws Throwable {
    }

    protected void onPluginEnable() throws Throwable {
    }

    protected void onPluginDisable() throws Throwable {
    }

    public final void registerListener(Listener listener) {
        getServer().getPluginManager().registerEvents(listener, this);
    }

    public final void registerListeners(Listener... listeners) {
        for (Listener listener : listeners) {
            registerListener(listener);
        }
    }

    public final void unregisterListener(Listener listener) {
        HandlerList.unregisterAll(listener);
    }

    public Path getDataPath() {
        return dataPath;
    }
}
