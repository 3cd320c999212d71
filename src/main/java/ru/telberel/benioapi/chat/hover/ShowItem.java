/*
 * Builds item hovers whose value is a lower-cased item type, taken either from a Bukkit material's
 * enum name or from a raw string that is checked for null.
 */
package ru.telberel.benioapi.chat.hover;

import com.google.common.base.Preconditions;

import net.md_5.bungee.api.chat.HoverEvent;

import org.bukkit.Material;

public class ShowItem extends AbstractHoverAction {

    private ShowItem(String itemType) {
        // Both factories are lower-cased here, so a material such as DIAMOND_SWORD yields
        // diamond_sword.
        super(itemType.toLowerCase());
    }

    public static ShowItem fromMaterial(Material material) {
        Preconditions.checkNotNull(material, "null material");
        return new ShowItem(material.name());
    }
    
    public static ShowItem fromVanillaType(String vanillaType) {
        Preconditions.checkNotNull(vanillaType, "null vanilla type");
        return new ShowItem(vanillaType);
    }

    @Override
    public HoverEvent.Action getType() {
        return HoverEvent.Action.SHOW_ITEM;
    }
}
