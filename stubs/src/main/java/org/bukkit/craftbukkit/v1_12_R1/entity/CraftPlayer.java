/*
 * A player with no client: what it is sent (messages, titles, sounds) is recorded in lists, not
 * sent anywhere, and events fire on the calling thread.
 */
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import net.minecraft.server.v1_12_R1.EntityPlayer;
import net.minecraft.server.v1_12_R1.Packet;
import org.bukkit.Location;
import org.bukkit.SoundCategory;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftInventoryPlayer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

// Stand-in for CraftBukkit's CraftPlayer: an online player without a client, keeping all it is sent for tests.
public class CraftPlayer extends CraftEntity implements Player {
    private final String name;
    private final Runnable onQuit;
    private final Set<String> permissions = new HashSet<>();
    private final CraftInventoryPlayer inventory = new CraftInventoryPlayer(this);
    private final InventoryView defaultView;
    private InventoryView openView;
    private final List<String> receivedMessages = new CopyOnWriteArrayList<>();
    private final List<BaseComponent[]> receivedComponents = new CopyOnWriteArrayList<>();
    private final List<String> actionBars = new CopyOnWriteArrayList<>();
    private final List<String[]> titles = new CopyOnWriteArrayList<>();
    private final List<String> playedSounds = new CopyOnWriteArrayList<>();
    private final List<ItemStack> openedBooks = new CopyOnWriteArrayList<>();
    private final List<Packet> receivedPackets = new CopyOnWriteArrayList<>();
    private final EntityPlayer handle = new EntityPlayer(this);
    private final Spigot spigot = new Spigot() {
        @Override
        public void sendMessage(BaseComponent... components) {
            sendMessage(ChatMessageType.CHAT, components);
        }

        @Override
        public void sendMessage(ChatMessageType position, BaseComponent... components) {
            // Action-bar text is kept as plain text in actionBars; other component messages go to
            // receivedComponents, so neither reaches receivedMessages.
            if (position == ChatMessageType.ACTION_BAR) {
                actionBars.add(BaseComponent.toPlainText(components));
            } else {
                receivedComponents.add(components);
            }
        }
    };

    // Offline-mode id from the name; stands at the world's surface at 0, 0.
    public CraftPlayer(CraftServer server, World world, String name, Runnable onQuit) {
        super(server, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)),
                new Location(world, 0.5, world.getHighestBlockYAt(0, 0), 0.5));
        this.name = name;
        this.onQuit = onQuit;
        this.defaultView = new InventoryView(new CraftInventory(this, InventoryType.CRAFTING.getDefaultSize(),
                InventoryType.CRAFTING.getDefaultTitle()), this);
        this.openView = defaultView;
    }

    // Closes what is open, fires PlayerQuitEvent and leaves the server.
    public void quit() {
        closeInventory();
        server.getPluginManager().callEvent(new PlayerQuitEvent(this));
        onQuit.run();
    }

    // A left click on a raw slot of the open view; the event tells whether it was cancelled.
    public InventoryClickEvent click(int rawSlot) {
        InventoryClickEvent event = new InventoryClickEvent(openView, rawSlot);
        server.getPluginManager().callEvent(event);
        return event;
    }

    public List<String> getReceivedMessages() {
        return receivedMessages;
    }

    public List<BaseComponent[]> getReceivedComponents() {
        return receivedComponents;
    }

    // The written books the client opened (see EntityPlayer).
    public List<ItemStack> getOpenedBooks() {
        return openedBooks;
    }

    public List<Packet> getReceivedPackets() {
        return receivedPackets;
    }

    @Override
    public EntityPlayer getHandle() {
        return handle;
    }

    public List<String> getActionBars() {
        return actionBars;
    }

    // Each {title, subtitle}; subtitle may be null.
    public List<String[]> getTitles() {
        return titles;
    }

    // Each "sound category volume pitch x y z" of a sound played for this player.
    public List<String> getPlayedSounds() {
        return playedSounds;
    }

    public void addPermission(String permission) {
        permissions.add(permission);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public EntityType getType() {
        return EntityType.PLAYER;
    }

    @Override
    public void sendMessage(String message) {
        receivedMessages.add(message);
    }

    @Override
    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        // The fade-in, stay and fade-out times are ignored here, whereas CraftBukkit sends them to
        // the client.
        titles.add(new String[]{title, subtitle});
    }

    @Override
    public void playSound(Location location, String sound, SoundCategory category, float volume, float pitch) {
        playedSounds.add(sound + " " + category + " " + volume + " " + pitch + " "
                + location.getX() + " " + location.getY() + " " + location.getZ());
    }

    @Override
    public void chat(String message) {
        if (message.startsWith("/")) {
            PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, message);
            server.getPluginManager().callEvent(event);
            if (!event.isCancelled()) {
                server.dispatchCommand(this, event.getMessage().substring(1));
            }
            return;
        }
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, message);
        server.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            // The line goes to every online player as "<name> message", ignoring the event's
            // format and recipient set, which CraftBukkit uses to build and address the line.
            server.getOnlinePlayers().forEach(player -> player.sendMessage("<" + name + "> " + event.getMessage()));
        }
    }

    @Override
    public Spigot spigot() {
        return spigot;
    }

    @Override
    public boolean hasPermission(String permission) {
        // Only permissions given by addPermission count here; CraftBukkit's permission check also
        // applies each permission's default and operator status.
        return permissions.contains(permission);
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public InventoryView getOpenInventory() {
        return openView;
    }

    // Closes the open inventory first (firing InventoryCloseEvent), then shows this one over the player's own.
    @Override
    public InventoryView openInventory(Inventory inventory) {
        // No InventoryOpenEvent is fired here, whereas CraftBukkit fires one that can cancel the
        // opening.
        closeInventory();
        openView = new InventoryView(inventory, this);
        return openView;
    }

    @Override
    public void closeInventory() {
        if (openView != defaultView) {
            InventoryView closed = openView;
            openView = defaultView;
            server.getPluginManager().callEvent(new InventoryCloseEvent(closed));
        }
    }

    @Override
    public String toString() {
        return "CraftPlayer{name=" + name + '}';
    }
}
