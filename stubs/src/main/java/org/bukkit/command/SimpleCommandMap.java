package org.bukkit.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Stand-in for Bukkit's SimpleCommandMap: commands by lower-case name, "prefix:name" and alias.
public class SimpleCommandMap implements CommandMap {
    private final Map<String, Command> knownCommands = new HashMap<>();

    @Override
    public boolean register(String fallbackPrefix, Command command) {
        String name = command.getName().toLowerCase();
        knownCommands.put(fallbackPrefix.toLowerCase() + ":" + name, command);
        command.getAliases().forEach(alias -> knownCommands.putIfAbsent(alias.toLowerCase(), command));
        return knownCommands.putIfAbsent(name, command) == null;
    }

    @Override
    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] parts = commandLine.split(" ");
        if (parts.length == 0) {
            return false;
        }
        String label = parts[0].toLowerCase();
        Command command = knownCommands.get(label);
        if (command == null) {
            return false;
        }
        // An exception from the command escapes as it is, where Bukkit wraps it in a
        // CommandException.
        command.execute(sender, label, Arrays.copyOfRange(parts, 1, parts.length));
        return true;
    }

    // The line holds the command and its arguments; a trailing space starts an empty argument.
    @Override
    public List<String> tabComplete(CommandSender sender, String commandLine) {
        // A line without a space goes to its command with no arguments, where Bukkit completes
        // command names.
        String[] parts = commandLine.split(" ", -1);
        String label = parts[0].toLowerCase();
        Command command = knownCommands.get(label);
        if (command == null) {
            return null;
        }
        return command.tabComplete(sender, label, Arrays.copyOfRange(parts, 1, parts.length));
    }
}
