/*
 * Defines the contract of a menu session: ownership, opening, activation, per-slot blocking,
 * temporary item replacement and owner-viewing state.
 */
package ru.telberel.benioapi.gui.template.session;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import ru.telberel.benioapi.gui.template.issuer.GuiUser;

public interface MenuSession<U extends GuiUser> {

  U getOwner();

  void open(U user);

  boolean open(Player player);

  void deactivateAll();

  void activateAll();

  boolean isActive();

  void deactivateSlot(int slot);

  void activateSlot(int slot);

  void replaceItem(int slot, ItemStack itemStack);

  Inventory getInventory();

  /**
   * A temporary icon is placed and its slot blocked, so it cannot be clicked until
   * returnAndActivate.
   */
  default void replaceAndDeactivate(int slot, ItemStack itemStack) {
    replaceItem(slot, itemStack);
    deactivateSlot(slot);
  }

  void returnItem(int slot);

  /**
   * The saved item is restored before the slot accepts clicks again.
   */
  default void returnAndActivate(int slot) {
    returnItem(slot);
    activateSlot(slot);
  }

  boolean isOpenedByOwner();

}
