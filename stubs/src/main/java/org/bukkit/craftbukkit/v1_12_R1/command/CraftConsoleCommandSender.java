/*
 * Messages go to standard output and to a list for tests, not to the server log.
 */
package org.bukkit.craftbukkit.v1_12_R1.command;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.command.ConsoleCommandSender;

// Stand-in for CraftBukkit's CraftConsoleCommandSender: prints what it is sent and keeps it for tests.
public class CraftConsoleCommandSender implements ConsoleCommandSender {
    private final List<String> receivedMessages = new CopyOnWriteArrayList<>();

    @Override
    public void sendMessage(String message) {
        receivedMessages.add(message);
        System.out.println(message);
    }

    public List<String> getReceivedMessages() {
        return receivedMessages;
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }
}
