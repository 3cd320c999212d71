package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

// Stand-in for Bukkit's JavaPlugin: the base of a plugin's main class.
public abstract class JavaPlugin implements Plugin {
    /**
     * Unlike Bukkit, any class loader may create this; fields stay null until init runs.
     */
    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder;
    private boolean isEnabled = false;

    // Given by the server that loads the plugin (Bukkit's class loader does this).
    public final void init(Server server, PluginDescriptionFile description, File dataFolder) {
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
    }

    @Override
    public final String getName() {
        return description.getName();
    }

    @Override
    public final Server getServer() {
        return server;
    }

    @Override
    public final File getDataFolder() {
        return dataFolder;
    }

    // Read from the classpath, through the plugin class's class loader; null when absent.
    @Override
    public InputStream getResource(String filename) {
        return getClass().getClassLoader().getResourceAsStream(filename);
    }

    @Override
    public final boolean isEnabled() {
        return isEnabled;
    }

    // Calls onEnable or onDisable when the state changes.
    public final void setEnabled(boolean enabled) {
        if (isEnabled != enabled) {
            isEnabled = enabled;
            if (isEnabled) {
                onEnable();
            } else {
                onDisable();
            }
        }
    }

    @Override
    public void onLoad() {
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }
}
