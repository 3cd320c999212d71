/*
 * Fetches the server's CommandMap reflectively, turning any reflection failure into an
 * IllegalStateException that names the server class.
 */
package ru.telberel.benioapi.util;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandMap;

public final class CommandMapUtils {

    private CommandMapUtils() {
    }

    // Bukkit's API has no getter: the server implementation (CraftServer) has getCommandMap()
    public static CommandMap getMap() {
        Server server = Bukkit.getServer();
        try {
            // getMethod finds public methods only, inherited ones included.
            return (CommandMap) server.getClass().getMethod("getCommandMap").invoke(server);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot get the command map of " + server.getClass().getName(), e);
        }
    }

}
