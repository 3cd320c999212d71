package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;

import org.bukkit.Server;

// Stand-in for Bukkit's Plugin.
public interface Plugin {
    String getName();

    Server getServer();

    File getDataFolder();

    InputStream getResource(String filename);

    boolean isEnabled();

    void onLoad();

    void onEnable();

    void onDisable();
}
