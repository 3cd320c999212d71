/*
 * Connects inventory events to menu holders. The constructor registers one listener for clicks and
 * one for closes. Each listener looks up the inventory's holder and forwards the event only when
 * that holder implements the matching interface. The class also owns the single session resolver
 * that templates register their sessions with.
 */
package ru.telberel.benioapi.gui.template;

import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.plugin.Plugin;

import ru.telberel.benioapi.gui.ClickResponsible;
import ru.telberel.benioapi.gui.CloseResponsible;
import ru.telberel.benioapi.gui.template.session.MenuSessionResolver;
import ru.telberel.benioapi.gui.template.session.MenuSessionResolverImpl;
import ru.telberel.benioapi.util.listener.QuickListener;
import ru.telberel.benioapi.util.optional.BeniOptional;

public class MenuApiImpl implements MenuApi {
    private final MenuSessionResolver menuSessionResolver = new MenuSessionResolverImpl();

    public MenuApiImpl(Plugin plugin) {
        // Events whose holder is null or doesn't implement ClickResponsible are ignored, so other
        // plugins' inventories stay untouched.
        QuickListener.create()
            .easyEvent(InventoryClickEvent.class, event -> BeniOptional.ofNullable(event.getInventory().getHolder())
                .castIfInstance(ClickResponsible.class)
                .ifPresent(holder -> {
                    // Cancelled before the holder runs, so items in a menu can't be moved by
                    // default; the holder receives the event and can still change its state.
                    event.setCancelled(true);
                    holder.onInventoryClick(event);
                }))
            .easyEvent(InventoryCloseEvent.class, event -> BeniOptional.ofNullable(event.getInventory().getHolder())
                .castIfInstance(CloseResponsible.class)
                .ifPresent(holder -> holder.onInventoryClose(event)))
            .register(plugin);
    }

    @Override
    public MenuSessionResolver getMenuSessionResolver() {
        return menuSessionResolver;
    }
}
