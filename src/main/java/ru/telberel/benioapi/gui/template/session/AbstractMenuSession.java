/*
 * Binds a menu template to its owning user, tracks which players are viewing the menu, and routes
 * Bukkit click and close events to the template and its items. open(U) has the subclass show its
 * inventory through openInv, records the viewer, calls template.onOpen and marks the session when
 * the viewer is the owner. open(Player) first converts the player through the template's
 * UserMapper. handleClick works out the clicking user from the viewer map, then the owner, then
 * the mapper, and caches the result. It then fires the global click before the item click.
 * handleClose removes the viewer and notifies the template only for players it had recorded.
 */
package ru.telberel.benioapi.gui.template.session;

import com.google.common.base.Preconditions;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.telberel.benioapi.gui.template.MenuTemplate;
import ru.telberel.benioapi.gui.template.click.SimpleClick;
import ru.telberel.benioapi.gui.template.click.SimpleGlobalClick;
import ru.telberel.benioapi.gui.template.issuer.GuiUser;
import ru.telberel.benioapi.gui.template.issuer.UserMapper;
import ru.telberel.benioapi.gui.template.item.MenuItem;

public abstract class AbstractMenuSession<S extends MenuSession<U>, T extends MenuTemplate<U, S>, U extends GuiUser>
    implements MenuSession<U> {

  private static final Logger log = LoggerFactory.getLogger(AbstractMenuSession.class);

  /**
   * Unchecked self-cast so template callbacks receive the concrete session type S; it holds only
   * when each subclass really is an S.
   */
  protected final S THIS = (S) this;
  /**
   * Entries are added by open or by a first click and removed by handleClose.
   */
  protected final Map<Player, U> viewers = new HashMap<>();

  private final T template;
  private final U owner;

  /**
   * Set when the owner opens the menu and cleared when the owner's close is handled.
   */
  protected boolean openedByOwner = false;
  /**
   * Read by the subclasses' click handlers, which drop every click while this is false.
   */
  protected boolean active = true;

  protected AbstractMenuSession(T template, U owner) {
    this.template = template;
    this.owner = owner;
  }

  public T getTemplate() {
    return template;
  }

  @Override
  public U getOwner() {
    return owner;
  }

  @Override
  public void open(U user) {
    openInv(user);

    viewers.put(user.getPlayer(), user);
    template.onOpen(THIS, user);
    // Compares Player objects by reference, while handleClick matches the owner by UUID.
    if (user.getPlayer() == getOwner().getPlayer()) {
      openedByOwner = true;
    }
  }

  @Override
  public boolean open(Player player) {
    UserMapper<U> userMapper = template.getUserMapper();

    // Throws IllegalStateException when the template has no mapper, instead of returning false.
    Preconditions.checkState(userMapper != null,
        "Can't open session for raw player due to UserMapper is not specified for this template");

    // Yields false without opening anything when the mapper cannot convert the player.
    return userMapper.transformSafe(player)
        .map(user -> {
          open(user);
          return true;
        })
        .or(false);
  }

  @Override
  public void deactivateAll() {
    active = false;
  }

  @Override
  public void activateAll() {
    active = true;
  }

  @Override
  public boolean isActive() {
    return active;
  }

  @Override
  public boolean isOpenedByOwner() {
    return openedByOwner;
  }

  protected abstract void openInv(U user);

  protected void handleClick(InventoryClickEvent event, MenuItem<U, S, ?> menuItem) {
    var player = (Player) event.getWhoClicked();
    var issuer = viewers.get(player);

    // A clicker not seen through open, for example a player shown the inventory some other way, is
    // resolved here.
    if (issuer == null) {
      issuer = getOwner();
      if (issuer.getPlayer().getUniqueId().equals(player.getUniqueId())) {
        // player is owner
      } else {
        var userMapper = template.getUserMapper();

        if (userMapper == null) {
          log.debug("click ignored due to the clicker is unknown player and UserMapper not specified");
          return;
        }

        var transformed = userMapper.transform(player);

        if (transformed == null) {
          log.debug("click ignored due to the clicker is unknown player that non-convertable to {}", issuer.getClass());
          return;
        }
        issuer = transformed;
      }

      // Caches the resolved user so later clicks skip resolution; this player's later close will
      // then also reach template.onClose.
      viewers.put(player, issuer);
    }

    // Fires for every accepted click, including empty slots and the player's own inventory, where
    // menuItem is null.
    getTemplate().onGlobalClick(new SimpleGlobalClick<>(THIS, issuer, event, menuItem));
    if (menuItem != null) {
      menuItem.onClick(new SimpleClick<>(THIS, issuer, event));
    }
  }

  protected void handleClose(InventoryCloseEvent event) {
    var player = (Player) event.getPlayer();
    var whoClose = viewers.remove(player);

    // Closes by players never recorded as viewers are ignored, so onClose fires at most once per
    // recorded view.
    if (whoClose == null) return;

    if (player == getOwner().getPlayer()) {
      openedByOwner = false;
    }

    getTemplate().onClose(THIS, whoClose);
  }
}
