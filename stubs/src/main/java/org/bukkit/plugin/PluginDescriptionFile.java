package org.bukkit.plugin;

// Stand-in for Bukkit's PluginDescriptionFile: what plugin.yml says of a plugin (here only its name).
public final class PluginDescriptionFile {
    private final String name;

    public PluginDescriptionFile(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
