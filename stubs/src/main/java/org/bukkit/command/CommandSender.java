package org.bukkit.command;

// Stand-in for Bukkit's CommandSender (with Permissible and ServerOperator folded in).
public interface CommandSender {
    void sendMessage(String message);

    void sendMessage(String[] messages);

    String getName();

    boolean hasPermission(String name);

    boolean isOp();

    void setOp(boolean value);
}
