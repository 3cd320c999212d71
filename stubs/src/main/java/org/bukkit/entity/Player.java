package org.bukkit.entity;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.Location;
import org.bukkit.SoundCategory;

// Stand-in for Bukkit's Player.
public interface Player extends HumanEntity {
    void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut);

    void playSound(Location location, String sound, SoundCategory category, float volume, float pitch);

    // Says the text in chat as the player would: a leading '/' makes it a command.
    void chat(String message);

    Spigot spigot();

    // Stand-in for Spigot's Player.Spigot: the component chat side.
    interface Spigot {
        void sendMessage(BaseComponent... components);

        void sendMessage(ChatMessageType position, BaseComponent... components);
    }
}
