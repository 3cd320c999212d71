/*
 * Runs a single-inventory menu session that handles its own clicks and closes. The constructor
 * calls template.onCreate, creates the inventory with the session as handler, and fills it through
 * updateItems. updateItems clears and redraws the items from the template content that isAvailable
 * accepts. Clicks are dropped while the session is inactive or on deactivated slots; other clicks
 * go to handleClick with the item at the raw slot.
 */
package ru.telberel.benioapi.gui.template.session;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import ru.telberel.benioapi.gui.ClickResponsible;
import ru.telberel.benioapi.gui.CloseResponsible;
import ru.telberel.benioapi.gui.template.SingleMenuTemplate;
import ru.telberel.benioapi.gui.template.issuer.GuiUser;
import ru.telberel.benioapi.gui.template.item.FixedMenuIcon;
import ru.telberel.benioapi.gui.template.item.MenuItem;

public class DefaultSingleMenuSession<S extends SingleMenuSession<U>, U extends GuiUser>
    extends AbstractMenuSession<S, SingleMenuTemplate<U, S>, U>
    implements SingleMenuSession<U>, ClickResponsible, CloseResponsible {

  private final Map<Integer, MenuItem<U, S, FixedMenuIcon>> itemBySlotMap = new HashMap<>();
  private final Set<Integer> deactivatedSlots = new HashSet<>();
  private final Map<Integer, ItemStack> replacedItems = new HashMap<>();
  private Inventory inventory;

  public DefaultSingleMenuSession(SingleMenuTemplate<U, S> template, U owner) {
    super(template, owner);
    template.onCreate(THIS);

    // The session itself is given to the factory as the handler for this inventory's events.
    inventory = template.getInventoryFactory().createInventory(THIS, this);
    updateItems();
  }

  @Override
  public Inventory getInventory() {
    return inventory;
  }

  @Override
  protected void openInv(U user) {
    user.openInventory(inventory);
  }

  @Override
  public void deactivateSlot(int slot) {
    deactivatedSlots.add(slot);
  }

  @Override
  public void activateSlot(int slot) {
    deactivatedSlots.remove(slot);
  }

  @Override
  public void replaceItem(int slot, ItemStack itemStack) {
    // Keeps the displaced stack so returnItem can put it back; a second replace overwrites the
    // saved stack.
    replacedItems.put(slot, inventory.getItem(slot));
    inventory.setItem(slot, itemStack);
  }

  @Override
  public void returnItem(int slot) {
    if (replacedItems.containsKey(slot)) {
      inventory.setItem(slot, replacedItems.remove(slot));
    }
  }

  @Override
  public void updateItems() {
    // Clearing first drops items that are no longer available, but deactivated slots and saved
    // replacements are kept.
    itemBySlotMap.clear();
    inventory.clear();
    getTemplate().getContent()
        .stream()
        .filter(menuItem -> menuItem.isAvailable(THIS))
        .forEach(menuItem -> {
          var icon = menuItem.getIcon(THIS);

          itemBySlotMap.put(icon.getSlot(), menuItem);
          inventory.setItem(icon.getSlot(), icon.getItemStack());
        });
  }

  @Override
  public void onInventoryClick(InventoryClickEvent event) {
    if (!active) return;

    // Raw slots number the menu first and the player's inventory after it; unmapped slots give a
    // null item.
    if (deactivatedSlots.contains(event.getRawSlot())) return;

    handleClick(event, itemBySlotMap.get(event.getRawSlot()));
  }

  @Override
  public void onInventoryClose(InventoryCloseEvent event) {
    // Unlike the paginated session, closes are not filtered here; handleClose ignores players it
    // never recorded.
    handleClose(event);
  }
}
