package ru.telberel.benioapi;

import java.nio.file.Path;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;

import ru.telberel.benioapi.internal.BenioApiPlugin;

// The stand-in server with BenioApi enabled, as the tests start it.
public final class StandInServer {
    public final CraftServer server;
    public final BenioApiPlugin benioApi;

    public StandInServer(Path baseDir) {
        server = new CraftServer(baseDir);
        // Enabled first so its BenioApiInstanceService registration exists before any test plugin
        // is enabled.
        benioApi = enable(BenioApiPlugin.class, "BenioApi");
    }

    public <T extends org.bukkit.plugin.java.JavaPlugin> T enable(Class<T> pluginClass, String name) {
        // The plugin's data folder becomes plugins/<name> under baseDir, as the start test checks.
        T plugin = server.loadPlugin(pluginClass, name);
        server.getPluginManager().enablePlugin(plugin);
        return plugin;
    }

    // A plugin that uses BenioApi, as a plugin author writes one.
    public static class TestPlugin extends BenioPlugin {
        /**
         * Exposes the protected field to tests.
         */
        public BenioApiInstance api() {
            return benioApiInstance;
        }
    }
}
