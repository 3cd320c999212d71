/*
 * Builds a paginated menu: static items appear on every page, and available dynamic items are
 * spread over the slots picked by the template's selector, with one Inventory per page.
 * updateCache loads content: it takes the static list, then lets the template's populator hand
 * over dynamic items and signal completion, which rebuilds the pages. While an update runs, the
 * session is deactivated and opens are queued until endUpdating replays them. Each Page keeps its
 * own inventory, slot-to-item map, deactivated slots and replaced items, and the slot operations
 * act on the current page. The cursor moves currentPage and reopens the owner's view, skipping
 * close handling during the swap.
 */
package ru.telberel.benioapi.gui.template.session;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import ru.telberel.benioapi.gui.ClickResponsible;
import ru.telberel.benioapi.gui.CloseResponsible;
import ru.telberel.benioapi.gui.template.PaginatedMenuTemplate;
import ru.telberel.benioapi.gui.template.issuer.GuiUser;
import ru.telberel.benioapi.gui.template.item.DynamicMenuIcon;
import ru.telberel.benioapi.gui.template.item.FixedMenuIcon;
import ru.telberel.benioapi.gui.template.item.MenuItem;

public class DefaultPaginatedMenuSession<S extends PaginatedMenuSession<U>, U extends GuiUser>
    extends AbstractMenuSession<S, PaginatedMenuTemplate<U, S>, U>
    implements PaginatedMenuSession<U> {

  /**
   * Rebuilt by updateItems; page number n is stored at index n - 1.
   */
  private final List<Page> cachedPages = new ArrayList<>();
  private final PageCursor pageCursor = new DefaultPageCursor();
  /**
   * Filled once by the constructor in ascending slot order, which sets the order dynamic items
   * fill a page.
   */
  private final List<Integer> dynamicContentSlots = new ArrayList<>();

  private int currentPage = 1;
  private int totalPages = 1;

  private List<MenuItem<U, S, FixedMenuIcon>> cachedStaticContent;
  private List<MenuItem<U, S, DynamicMenuIcon>> cachedDynamicContent;

  /**
   * Set by the cursor while swapping inventories, so the close of the old page does not unregister
   * the viewer.
   */
  private boolean switchingPage = false;
  private boolean updating = false;

  /**
   * Opens queued during an update; endUpdating runs them once, then empties the list.
   */
  private List<Runnable> afterUpdateFinishedActions = new ArrayList<>();

  public DefaultPaginatedMenuSession(PaginatedMenuTemplate<U, S> template, U owner) {
    super(template, owner);
    // onCreate runs before the size and selector are read, so state it sets can shape the slot
    // scan.
    template.onCreate(THIS);
    int invSize = template.getInventoryFactory().getSize(THIS);
    // Checks every slot index from 0 to size - 1; for example, a 54-slot menu whose selector
    // accepts 0 to 44 yields 45 dynamic slots.
    for (int i = 0; i < invSize; i++) {
      if (template.getDynamicContentSlotSelector().test(i)) {
        dynamicContentSlots.add(i);
      }
    }
  }

  private void startUpdating() {
    updating = true;
    deactivateAll();
  }

  private void endUpdating() {
    updating = false;
    activateAll();
    afterUpdateFinishedActions.forEach(Runnable::run);
    afterUpdateFinishedActions.clear();
  }

  @Override
  public void open(U user) {
    // While content is loading, the open is deferred until endUpdating.
    if (updating) {
      afterUpdateFinishedActions.add(() -> super.open(user));
      return;
    }

    // The first open finds no pages yet, so it queues itself and starts loading; openInv would
    // fail on an empty page list.
    if (cachedStaticContent == null && cachedDynamicContent == null) {
      afterUpdateFinishedActions.add(() -> super.open(user));
      updateCache();
      return;
    }

    super.open(user);
  }

  @Override
  protected void openInv(U user) {
    // Needs cachedPages to be built, which open guarantees by deferring until after an update.
    var inventory = cachedPages.get(currentPage - 1).getInventory();
    user.openInventory(inventory);
  }

  @Override
  public PageCursor getPageCursor() {
    return pageCursor;
  }

  @Override
  public void updateCache() {
    cachedStaticContent = getTemplate().getStaticContent();
    startUpdating();
    // The second argument stores the dynamic list and the third completes the update. If
    // completion is never called, the session stays deactivated and queued opens never run.
    getTemplate().getDynamicContentPopulator().populate(THIS, dynamicContent -> cachedDynamicContent = dynamicContent, () -> {
      updateItems();
      // The owner is moved onto the rebuilt page's new inventory, since the old page inventories
      // are discarded.
      if (openedByOwner) {
        openPage(currentPage);
      }
      endUpdating();
    });
  }

  @Override
  public void updateItems() {
    // Remembered so the viewed page survives the rebuild, because currentPage is reused as the
    // loop counter below.
    int localCurrentPage = currentPage;

    var dynamicContent = cachedDynamicContent.stream()
        .filter(menuItem -> menuItem.isAvailable(THIS))
        .collect(Collectors.toList());

    // Ceiling division: 100 items over 45 slots gives (100 + 44) / 45 = 3 pages, and 0 items gives
    // max(1, 0) = 1 page.
    totalPages = Math.max(1, (dynamicContent.size() + dynamicContentSlots.size() - 1) / dynamicContentSlots.size());
    cachedPages.clear();
    currentPage = 1;

    while (currentPage <= totalPages) {
      // For page 3 with 45 slots and 100 items, start = 90 and end = min(135, 100) = 100, so the
      // page holds 10 items.
      int startIndex = (currentPage - 1) * dynamicContentSlots.size();
      int endIndex = Math.min(currentPage * dynamicContentSlots.size(), dynamicContent.size());

      var page = new Page(
          cachedStaticContent.stream()
              .filter(menuItem -> menuItem.isAvailable(THIS))
              .collect(Collectors.toList()),
          dynamicContent
              .subList(startIndex, endIndex)
      );

      cachedPages.add(page);
      currentPage++;
    }

    // Clamps to the new page count: a viewer on page 3 lands on page 2 when only 2 pages remain.
    currentPage = localCurrentPage > cachedPages.size()
        ? cachedPages.size()
        : localCurrentPage;
  }

  @Override
  public void deactivateSlot(int slot) {
    // Deactivation is per page, so it does not carry over to other pages and is lost when
    // updateItems rebuilds them.
    getCurrentPage().deactivatedSlots.add(slot);
  }

  @Override
  public void activateSlot(int slot) {
    getCurrentPage().deactivatedSlots.remove(slot);
  }

  @Override
  public void replaceItem(int slot, ItemStack itemStack) {
    var page = getCurrentPage();
    // Replacing the same slot twice saves the first replacement, so returnItem then restores that
    // rather than the original item.
    page.replacedItems.put(slot,  page.inventory.getItem(slot));
    page.inventory.setItem(slot, itemStack);
  }

  @Override
  public Inventory getInventory() {
    return getCurrentPage().getInventory();
  }

  @Override
  public void returnItem(int slot) {
    var page = getCurrentPage();
    // Does nothing for a slot that was never replaced on this page.
    if (page.replacedItems.containsKey(slot)) {
      page.inventory.setItem(slot, page.replacedItems.remove(slot));
    }
  }

  private Page getCurrentPage() {
    return cachedPages.get(currentPage - 1);
  }

  private void openPage(int page) {
    // Always shows the page to the owner, not to other viewers.
    getOwner().openInventory(cachedPages.get(page - 1).getInventory());
    openedByOwner = true;
  }

  /**
   * One page of the menu, acting as its own click and close handler.
   */
  private class Page implements ClickResponsible, CloseResponsible {

    private final Map<Integer, MenuItem<U, S, ?>> itemBySlotMap = new HashMap<>();
    private final Set<Integer> deactivatedSlots = new HashSet<>();
    private final Map<Integer, ItemStack> replacedItems = new HashMap<>();
    private Inventory inventory;

    private Page(List<MenuItem<U, S, FixedMenuIcon>> staticContent,
                 List<MenuItem<U, S, DynamicMenuIcon>> dynamicContent) {

      // Passes the page itself to the factory, so events for this inventory reach this page's
      // handlers.
      inventory = getTemplate().getInventoryFactory().createInventory(THIS, this);

      staticContent.forEach(menuItem -> {
        var icon = menuItem.getIcon(THIS);

        // Static items go in first, so a dynamic item on the same slot replaces both the icon and
        // the map entry.
        itemBySlotMap.put(icon.getSlot(), menuItem);
        inventory.setItem(icon.getSlot(), icon.getItemStack());
      });

      // The sublist never exceeds the number of dynamic slots, so the iterator cannot run out.
      Iterator<Integer> slotIterator = dynamicContentSlots.iterator();

      dynamicContent.forEach(menuItem -> {
        int slot = slotIterator.next();

        itemBySlotMap.put(slot, menuItem);
        inventory.setItem(slot, menuItem.getIcon(THIS).getItemStack());
      });
    }

    @Override
    public Inventory getInventory() {
      return inventory;
    }

    @Override
    public void onInventoryClick(InventoryClickEvent event) {
      // Dropped while the session is inactive, which includes every running update.
      if (!active) return;

      if (deactivatedSlots.contains(event.getRawSlot())) return;

      // Pages dropped by a rebuild can stay on screen until reopened; their events are ignored
      // here.
      if (!DefaultPaginatedMenuSession.this.cachedPages.contains(this)) return;

      // A raw slot outside this inventory has no mapping, so only the global click fires.
      handleClick(event, itemBySlotMap.get(event.getRawSlot()));
    }

    @Override
    public void onInventoryClose(InventoryCloseEvent event) {
      // The old page closing during a page switch must not remove the viewer or fire onClose.
      if (switchingPage) return;

      if (!DefaultPaginatedMenuSession.this.cachedPages.contains(this)) return;

      handleClose(event);
    }
  }

  private class DefaultPageCursor implements PageCursor {

    @Override
    public boolean hasNext() {
      // Pages are 1-based, so page totalPages has no next page.
      return DefaultPaginatedMenuSession.this.currentPage < totalPages();
    }

    @Override
    public void switchNext() {
      switchTo(DefaultPaginatedMenuSession.this.currentPage + 1);
    }

    @Override
    public boolean hasPrevious() {
      return DefaultPaginatedMenuSession.this.currentPage > 1;
    }

    @Override
    public void switchPrevious() {
      switchTo(DefaultPaginatedMenuSession.this.currentPage - 1);
    }

    @Override
    public boolean has(int page) {
      return page >= 1 && page <= totalPages();
    }

    @Override
    public void switchTo(int page) {
      if (!has(page)) {
        // Throws for any page outside 1 to totalPages.
        throw new IndexOutOfBoundsException("Unknown page: size = " + totalPages() + ", page = " + page);
      }

      DefaultPaginatedMenuSession.this.switchingPage = true;
      // currentPage is assigned before openPage runs, so the owner sees the new page.
      openPage(DefaultPaginatedMenuSession.this.currentPage = page);
      DefaultPaginatedMenuSession.this.switchingPage = false;
    }

    @Override
    public int currentPage() {
      return DefaultPaginatedMenuSession.this.currentPage;
    }

    @Override
    public int totalPages() {
      return DefaultPaginatedMenuSession.this.totalPages;
    }
  }
}
