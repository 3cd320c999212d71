/*
 * Proxy for EntityPlayer exposing its connection and ping fields, its profile and a two-argument
 * method named a. It adds forceOpenBook, which briefly puts a book in the player's main hand,
 * passes the book to a with the main-hand constant, and then puts the earlier item back.
 */
package ru.telberel.benioapi.nms.wrapped;

import com.mojang.authlib.GameProfile;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import ru.telberel.benioapi.nms.PackageType;
import ru.telberel.benioapi.nms.proxy.annotation.NmsClass;
import ru.telberel.benioapi.nms.proxy.annotation.NmsField;
import ru.telberel.benioapi.nms.proxy.annotation.NmsMethod;

@NmsClass(packageType = PackageType.NMS, name = "EntityPlayer")
public interface NmsEntityPlayer extends NmsEntity {

    /**
     * Generated as a field getter, not a method call; the name must match the field.
     */
    @NmsField(type = NmsField.Type.GETTER)
    NmsPlayerConnection playerConnection();

    @NmsField(type = NmsField.Type.GETTER)
    int ping();

    @NmsMethod
    GameProfile getProfile();

    @NmsMethod
    void a(NmsItemStack itemStack, NmsEnumHand enumHand);

    /**
     * Narrows the inherited return type so getProxyHandle on the result can be cast to a Bukkit
     * Player.
     */
    @Override
    @NmsMethod
    CraftPlayer getBukkitEntity();

    /**
     * Saves the current main-hand item, replaces it with a Bukkit copy of the book, calls a, and
     * then puts the saved item back.
     */
    default void forceOpenBook(NmsItemStack book) {
        Player player = (Player) getBukkitEntity().getProxyHandle();
        ItemStack cachedItem = player.getInventory().getItemInMainHand();
        player.getInventory().setItemInMainHand(book.toBukkitItem());

        a(book, NmsEnumHand.enumConstants().MAIN_HAND());

        player.getInventory().setItemInMainHand(cachedItem);
    }

    /**
     * Converts the Bukkit item with CraftItemStack.asNMSCopy before delegating.
     */
    default void forceOpenBook(ItemStack book) {
        forceOpenBook(NmsItemStack.fromBukkitItem(book));
    }
}
