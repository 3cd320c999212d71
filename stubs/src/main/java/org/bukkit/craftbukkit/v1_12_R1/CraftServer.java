package org.bukkit.craftbukkit.v1_12_R1;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.craftbukkit.v1_12_R1.command.CraftConsoleCommandSender;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_12_R1.scheduler.CraftScheduler;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.SimpleServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

// Stand-in for CraftBukkit's CraftServer: a server without network that tests and the example drive by hand.
public class CraftServer implements Server {
    /**
     * Only onLoad runs here; onEnable is never called, unlike a server's own plugin loading.
     */
    private final Path baseDir;
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    private final SimplePluginManager pluginManager = new SimplePluginManager(this);
    private final SimpleServicesManager servicesManager = new SimpleServicesManager();
    private final CraftScheduler scheduler = new CraftScheduler();
    private final SimpleCommandMap commandMap = new SimpleCommandMap();
    private final CraftConsoleCommandSender console = new CraftConsoleCommandSender();

    // Becomes Bukkit's server, with a world named "world"; plugins keep their data in baseDir/plugins/<name>.
    // Listeners of an earlier server in this JVM are dropped, as a fresh JVM has none.
    public CraftServer(Path baseDir) {
        this.baseDir = baseDir;
        HandlerList.unregisterAll();
        try {
            Files.createDirectories(baseDir.resolve("plugins"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        worlds.put("world", new CraftWorld(this, "world"));
        Bukkit.setServer(this);
    }

    // Makes the plugin (no-argument constructor), gives it its name, server and data folder, and calls onLoad.
    public <T extends JavaPlugin> T loadPlugin(Class<T> mainClass, String name) {
        T plugin;
        try {
            plugin = mainClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot make plugin " + mainClass.getName(), e);
        }
        File dataFolder = baseDir.resolve("plugins").resolve(name).toFile();
        plugin.init(this, new PluginDescriptionFile(name), dataFolder);
        plugin.onLoad();
        return plugin;
    }

    // One server tick on the calling thread: the tasks due run.
    public void tick() {
        scheduler.mainThreadHeartbeat();
    }

    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            tick();
        }
    }

    // An online player joins, standing in the default world.
    public CraftPlayer addPlayer(String name) {
        // No PlayerLoginEvent or PlayerJoinEvent is fired, unlike a real join.
        CraftPlayer player = new CraftPlayer(this, getWorld("world"), name, () -> players.remove(name.toLowerCase()));
        players.put(name.toLowerCase(), player);
        return player;
    }

    // The command's tab completion for a command line (without '/').
    public List<String> tabComplete(CommandSender sender, String commandLine) {
        return commandMap.tabComplete(sender, commandLine);
    }

    public SimpleCommandMap getCommandMap() {
        return commandMap;
    }

    @Override
    public SimplePluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public SimpleServicesManager getServicesManager() {
        return servicesManager;
    }

    @Override
    public CraftScheduler getScheduler() {
        return scheduler;
    }

    /**
     * Looks the name up exactly as given, unlike CraftBukkit, which lowercases it first.
     */
    @Override
    public World getWorld(String name) {
        return worlds.get(name);
    }

    /**
     * A snapshot, so players who join or quit later do not show in it, unlike CraftBukkit's live
     * view.
     */
    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.unmodifiableCollection(new ArrayList<>(players.values()));
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        if (size % 9 != 0 || size <= 0 || size > 54) {
            throw new IllegalArgumentException("Chests must have a size that is a multiple of 9 up to 54, got " + size);
        }
        return new CraftInventory(owner, size, title);
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
        return new CraftInventory(owner, type.getDefaultSize(), title);
    }

    // Runs the command or alias the line names; tells the sender when none does.
    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        if (commandMap.dispatch(sender, commandLine)) {
            return true;
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }

    @Override
    public CraftConsoleCommandSender getConsoleSender() {
        return console;
    }
}
