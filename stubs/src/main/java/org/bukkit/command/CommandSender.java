package org.bukkit.command;

// Stand-in for Bukkit's CommandSender (with Permissible folded in).
public interface CommandSender {
    void sendMessage(String message);

    String getName();

    boolean hasPermission(String name);
}
