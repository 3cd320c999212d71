package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

// Stand-in for Bukkit's Command: a named command with aliases that a CommandMap dispatches to.
public abstract class Command {
    private final String name;
    private final List<String> aliases;

    // The description and usage are shown by Bukkit's help, which the stand-in has not.
    protected Command(String name, String description, String usageMessage, List<String> aliases) {
        this.name = name;
        this.aliases = aliases;
    }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

    // As Bukkit: names of online players that start with the last argument.
    public List<String> tabComplete(CommandSender sender, String alias, String[] args) throws IllegalArgumentException {
        if (args.length == 0) {
            return new ArrayList<>();
        }
        String last = args[args.length - 1].toLowerCase();
        List<String> names = new ArrayList<>();
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (player.getName().toLowerCase().startsWith(last)) {
                names.add(player.getName());
            }
        }
        // Bukkit also leaves out players the sender cannot see and sorts names ignoring case.
        return names;
    }

    public String getName() {
        return name;
    }

    public List<String> getAliases() {
        return aliases;
    }
}
