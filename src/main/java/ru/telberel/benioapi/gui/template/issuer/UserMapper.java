/*
 * Contract for converting a Player into a menu user; transformSafe wraps a possibly null transform
 * result in a BeniOptional.
 */
package ru.telberel.benioapi.gui.template.issuer;

import org.bukkit.entity.Player;

import ru.telberel.benioapi.util.optional.BeniOptional;

public interface UserMapper<U extends GuiUser> {
    boolean canTransform(Player player);

    U transform(Player player);

    default BeniOptional<U> transformSafe(Player player) {
        return BeniOptional.ofNullable(transform(player));
    }
}
