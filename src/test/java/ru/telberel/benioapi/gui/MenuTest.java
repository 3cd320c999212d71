/*
 * Tests drive menu templates on a StandInServer with a player named Alex. They cover a three-row
 * chest menu holding a sword and a book that appears only while `shown` is true, temporary and
 * error items, opening for another player, session lookup through the resolver, a periodic
 * updater, and paginated menus filled on the calling thread or from another thread. The anonymous
 * template reads `content`, `factory`, `mapper` and `shown` on every call, so a test can change
 * them after setup and the next session or update sees the change. Callbacks append to `log`, and
 * most tests assert its exact order.
 */
package ru.telberel.benioapi.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.function.*;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.telberel.benioapi.StandInServer;
import ru.telberel.benioapi.config.msg.MsgKey;
import ru.telberel.benioapi.config.msg.MsgProperties;
import ru.telberel.benioapi.gui.template.*;
import ru.telberel.benioapi.gui.template.click.*;
import ru.telberel.benioapi.gui.template.inventory.*;
import ru.telberel.benioapi.gui.template.issuer.*;
import ru.telberel.benioapi.gui.template.item.*;
import ru.telberel.benioapi.gui.template.session.*;
import ru.telberel.benioapi.gui.template.session.populator.*;
import ru.telberel.benioapi.gui.template.session.updater.MenuUpdaterImpl;
import ru.telberel.benioapi.util.concurrent.BenioFuture;

class MenuTest {

    /**
     * One message key; its text becomes the display name of the temporary item in the temp-item
     * test.
     */
    enum Msg implements MsgKey {
        WAIT;
        final MsgProperties properties = MsgProperties.create("§eПодождите");
        @Override public MsgProperties getProperties() { return properties; }
    }

    @TempDir Path dir;
    StandInServer stand;
    StandInServer.TestPlugin plugin;
    CraftPlayer alex;
    /**
     * Records template callbacks in order; assertions compare whole lists or sizes, so any new
     * entry changes them.
     */
    final List<String> log = new ArrayList<>();
    final List<MenuItem<GuiUser, SingleMenuSession<GuiUser>, FixedMenuIcon>> content = new ArrayList<>();
    InventoryFactory<SingleMenuSession<GuiUser>> factory = ChestInventoryFactory.<SingleMenuSession<GuiUser>>builder()
            .cachedRows(3).cachedTitle("§aМеню").build();
    /**
     * Stays null until a test sets it; while it is null, opening a session for a second player
     * throws IllegalStateException.
     */
    UserMapper<GuiUser> mapper;
    /**
     * Read by the book's availability check; the book only shows once this is true and the session
     * updates its items.
     */
    boolean shown;
    SingleMenuTemplate<GuiUser, SingleMenuSession<GuiUser>> menu;

    @BeforeEach
    void start() {
        stand = new StandInServer(dir);
        plugin = stand.enable(StandInServer.TestPlugin.class, "Menus");
        alex = stand.server.addPlayer("Alex");
        // Each override returns the field's current value instead of capturing it, which lets
        // tests swap the factory and mapper later.
        menu = new SingleMenuTemplate<>(plugin.api().getMenuApi()) {
            @Override public List<MenuItem<GuiUser, SingleMenuSession<GuiUser>, FixedMenuIcon>> getContent() { return content; }
            @Override public InventoryFactory<SingleMenuSession<GuiUser>> getInventoryFactory() { return factory; }
            @Override public UserMapper<GuiUser> getUserMapper() { return mapper; }
            @Override public void onCreate(SingleMenuSession<GuiUser> session) { log.add("create"); }
            @Override public void onOpen(SingleMenuSession<GuiUser> s, GuiUser user) { log.add("open " + user.getName()); }
            @Override public void onClose(SingleMenuSession<GuiUser> s, GuiUser user) { log.add("close " + user.getName()); }
            @Override public void onGlobalClick(GlobalClick<GuiUser, SingleMenuSession<GuiUser>> click) {
                // The expected log puts this entry before the item's own click entry, so the
                // global handler runs first; for the empty slot 7 the item flag is false.
                log.add("global " + click.getEvent().getRawSlot() + " " + click.getItem().isPresent());
            }
        };
        item(4, Material.DIAMOND_SWORD, click -> log.add("click " + click.getIssuer().getName()));
        // Slot 5 stays empty at first because `shown` starts false.
        content.add(MenuItemFactory.create(b -> b.cachedIcon(new FixedMenuIcon(new ItemStack(Material.BOOK), 5))
                .addAvailability(s -> shown)));
    }

    void item(int slot, Material material, Consumer<Click<GuiUser, SingleMenuSession<GuiUser>>> onClick) {
        content.add(MenuItemFactory.create(b -> b.cachedIcon(new FixedMenuIcon(new ItemStack(material), slot)).onClick(onClick)));
    }

    /**
     * Turns a Bukkit player into the GuiUser the template works with.
     */
    static GuiUser user(CraftPlayer player) {
        return UserMappers.simpleMapper().transform(player);
    }

    @Test
    void menuOpensAnswersClicksAndClosesInItsFactorysInventory() {
        // Creating the session opens its inventory for Alex right away, so the lines below read it
        // from the player's open view.
        SingleMenuSession<GuiUser> session = menu.createSession(user(alex));
        var inventory = alex.getOpenInventory().getTopInventory();
        assertEquals("§aМеню", inventory.getTitle());
        // Three cached rows of nine slots make 27.
        assertEquals(27, inventory.getSize());
        assertEquals(Material.DIAMOND_SWORD, inventory.getItem(4).getType());
        assertNull(inventory.getItem(5));

        // Clicks are cancelled both on an item and on an empty slot such as 7.
        assertTrue(alex.click(4).isCancelled());
        assertTrue(alex.click(7).isCancelled());
        // After this the click on slot 4 adds nothing to the log, neither the global entry nor the
        // item entry.
        session.deactivateSlot(4);
        alex.click(4);
        alex.closeInventory();
        assertEquals(List.of("create", "open Alex", "global 4 true", "click Alex", "global 7 false", "close Alex"), log);

        var builder = CustomInventoryFactory.<SingleMenuSession<GuiUser>>builder();
        // Building without an inventory type fails with exactly this message.
        assertEquals("InventoryType not initialized", assertThrows(IllegalStateException.class, builder::build).getMessage());
        factory = builder.cachedInventoryType(InventoryType.HOPPER).build();
        // The next session uses the hopper factory, whose inventory has 5 slots.
        assertEquals(5, menu.createSession(user(alex)).getInventory().getSize());

        shown = true;
        // Rechecks availability for the first session, whose inventory is still the one captured
        // above, so the book now fills slot 5.
        session.updateItems();
        assertEquals(Material.BOOK, inventory.getItem(5).getType());
    }

    @Test
    void tempItemsStandInTheClickedSlotForTheirTicks() {
        var wait = plugin.api().configBuilder().msgConfig(Msg.class).build().get(Msg.WAIT);
        // Slot 6 shows a temporary item for 5 ticks; slot 7 shows an error item with its default
        // duration.
        item(6, Material.PAPER, click -> click.tempItemSession(wait).durationTicks(5).start());
        item(7, Material.PAPER, click -> click.tempErrorSession(wait).start());
        var inventory = menu.createSession(user(alex)).getInventory();

        alex.click(6);
        alex.click(7);
        // While slot 6 holds the temporary item this click adds no log entry: the four entries are
        // create, open, and one global entry each for slots 6 and 7.
        alex.click(6);
        // The temporary item is stone named with the message text; the error item is a barrier.
        assertEquals(Material.STONE, inventory.getItem(6).getType());
        assertEquals("§eПодождите", inventory.getItem(6).getItemMeta().getDisplayName());
        assertEquals(Material.BARRIER, inventory.getItem(7).getType());
        assertEquals(4, log.size());

        stand.server.tick(5);
        // After 5 ticks the paper is back while the barrier remains, so the error item lasts
        // longer than 5 ticks.
        assertEquals(List.of(Material.PAPER, Material.BARRIER), List.of(inventory.getItem(6).getType(), inventory.getItem(7).getType()));
        alex.click(6);
        // Slot 6 answers clicks again and adds its global entry.
        assertEquals(5, log.size());
    }

    @Test
    void anotherPlayerOpensTheSessionOnlyThroughTheMapper() {
        SingleMenuSession<GuiUser> session = menu.createSession(user(alex));
        CraftPlayer bob = stand.server.addPlayer("Bob");
        // Without a mapper the session cannot turn Bob into a GuiUser, so open throws.
        assertThrows(IllegalStateException.class, () -> session.open(bob));

        mapper = UserMappers.simpleMapper();
        assertTrue(session.open(bob));
        bob.click(4);
        // Entries 0 and 1 are Alex's create and open; Bob's open and click follow with his name.
        assertEquals(List.of("open Bob", "global 4 true", "click Bob"), log.subList(2, 5));
    }

    @Test
    void resolverReopensFindsAndListsOpenSessions() {
        var resolver = plugin.api().getMenuApi().getMenuSessionResolver();
        // No session exists yet, so this creates and opens one.
        SingleMenuSession<GuiUser> first = resolver.getOrCreateSession(user(alex), menu);
        alex.closeInventory();
        // Closing removes the session from the opened list, though the resolver still finds it
        // below.
        assertTrue(resolver.getAllOpenedSessions(menu).isEmpty());

        // The existing session is reused: the callback runs, then the session reopens, and no
        // second create is logged.
        assertSame(first, resolver.getOrCreateSession(user(alex), menu, s -> log.add("found")));
        assertEquals(List.of("create", "open Alex", "close Alex", "found", "open Alex"), log);
        assertSame(first, resolver.getLastSessionByTemplate(alex, menu).get());
        assertEquals(List.of(first), List.copyOf(resolver.getAllOpenedSessions(menu)));
    }

    @Test
    void updaterRefreshesEachPeriodUntilStopped() {
        SingleMenuSession<GuiUser> session = menu.createSession(user(alex));
        List<Object> refreshed = new ArrayList<>();
        // Refreshes every 2 ticks by adding the session to `refreshed`.
        var updater = new MenuUpdaterImpl<SingleMenuSession<GuiUser>>(plugin.api().getTickingService(), 2, refreshed::add);

        updater.startRefreshing(session);
        // Four ticks at period 2 give two refreshes.
        stand.server.tick(4);
        assertEquals(List.of(session, session), refreshed);
        updater.setPeriod(5);
        // With the period now 5, seven more ticks bring two more refreshes, four in all.
        stand.server.tick(7);
        assertEquals(4, refreshed.size());
        updater.stopRefreshing(session);
        // After stopping, twenty ticks add nothing.
        stand.server.tick(20);
        assertEquals(4, refreshed.size());

        // a stopped session is no longer held by the updater
        var stopped = new java.lang.ref.WeakReference<SingleMenuSession<GuiUser>>(new DefaultSingleMenuSession<>(menu, user(alex)));
        // The session is reachable only through the weak reference and the updater, so once it is
        // stopped garbage collection can clear it.
        updater.startRefreshing(stopped.get());
        updater.stopRefreshing(stopped.get());
        // System.gc is only a request, so it is repeated up to 50 times until the reference
        // clears.
        for (int i = 0; i < 50 && stopped.get() != null; i++) {
            System.gc();
        }
        assertNull(stopped.get());
    }

    // A chest at slot 0, the dynamic items (amounts 1..count) over the second row.
    PaginatedMenuSession<GuiUser> paginated(DynamicContentPopulator<GuiUser, PaginatedMenuSession<GuiUser>> populator) {
        return new PaginatedMenuTemplate<GuiUser, PaginatedMenuSession<GuiUser>>(plugin.api().getMenuApi()) {
            @Override public List<MenuItem<GuiUser, PaginatedMenuSession<GuiUser>, FixedMenuIcon>> getStaticContent() {
                return List.of(MenuItemFactory.create(b -> b.cachedIcon(new FixedMenuIcon(new ItemStack(Material.CHEST), 0))));
            }
            @Override public DynamicContentPopulator<GuiUser, PaginatedMenuSession<GuiUser>> getDynamicContentPopulator() { return populator; }
            @Override public IntPredicate getDynamicContentSlotSelector() { return slot -> slot >= 9; }
            @Override public InventoryFactory<PaginatedMenuSession<GuiUser>> getInventoryFactory() {
                return ChestInventoryFactory.<PaginatedMenuSession<GuiUser>>builder().cachedRows(2).build();
            }
            @Override public void onOpen(PaginatedMenuSession<GuiUser> s, GuiUser user) { log.add(Thread.currentThread().getName()); }
        }.createSession(user(alex));
    }

    /**
     * Item i has stack amount i, so the amount in a slot tells which item landed there.
     */
    static List<MenuItem<GuiUser, PaginatedMenuSession<GuiUser>, DynamicMenuIcon>> items(int count) {
        List<MenuItem<GuiUser, PaginatedMenuSession<GuiUser>, DynamicMenuIcon>> items = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            var icon = new DynamicMenuIcon(new ItemStack(Material.PAPER, i));
            items.add(MenuItemFactory.create(b -> b.cachedIcon(icon)));
        }
        return items;
    }

    int amountAt(int slot) {
        ItemStack item = alex.getOpenInventory().getTopInventory().getItem(slot);
        // 0 for an empty slot, -1 for the static chest, otherwise the paper's amount.
        return item == null ? 0 : item.getType() == Material.CHEST ? -1 : item.getAmount();
    }

    @Test
    void pagesLayDynamicItemsOverTheSelectedSlots() {
        var cursor = paginated(new SyncDynamicContentPopulator<>(session -> items(20))).getPageCursor();
        // Twenty items at nine per page need three pages: 9, 9 and 2.
        assertEquals(3, cursor.totalPages());
        // Page 1 runs from item 1 in slot 9 to item 9 in slot 17.
        assertEquals(List.of(-1, 1, 9), List.of(amountAt(0), amountAt(9), amountAt(17)));

        cursor.switchNext();
        cursor.switchNext();
        assertFalse(cursor.hasNext());
        // Page 3 holds items 19 and 20 in slots 9 and 10 and leaves slot 11 empty; the chest stays
        // on every page.
        assertEquals(List.of(-1, 19, 20, 0), List.of(amountAt(0), amountAt(9), amountAt(10), amountAt(11)));
        cursor.switchPrevious();
        // Page 2 starts with item 10.
        assertEquals(10, amountAt(9));
        // Page numbers start at 1, so this returns to the first page, and page 4 of three is out
        // of range.
        cursor.switchTo(1);
        assertEquals(1, amountAt(9));
        assertThrows(IndexOutOfBoundsException.class, () -> cursor.switchTo(4));

        var exact = paginated(new SyncDynamicContentPopulator<>(session -> items(18))).getPageCursor();
        exact.switchNext();
        // Eighteen items fill exactly two pages.
        assertEquals(List.of(2, false), List.of(exact.totalPages(), exact.hasNext()), "no empty last page");
        // Even with no items there is one page.
        assertEquals(1, paginated(new SyncDynamicContentPopulator<>(session -> items(0))).getPageCursor().totalPages());
    }

    @Test
    void asyncContentOpensTheMenuOnTheServerThreadWhenItArrives() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        // The content task blocks on the latch, so no items exist until it is released.
        paginated(new AsyncDynamicContentPopulator<>(plugin, s ->
                BenioFuture.of(plugin.api().getListeningExecutorService().submit(() -> {
                    release.await();
                    return items(3);
                }))));
        stand.server.tick(2);
        // Two ticks pass without onOpen running, so the menu does not open before its content
        // arrives.
        assertTrue(log.isEmpty());

        release.countDown();
        // Polls up to 200 times, sleeping 5 ms and ticking the server each time, until onOpen
        // logs.
        for (int i = 0; i < 200 && log.isEmpty(); i++) {
            Thread.sleep(5);
            stand.server.tick();
        }
        // onOpen ran on this thread, the one ticking the server, not on the executor's thread.
        assertEquals(List.of(Thread.currentThread().getName()), log);
        // Slot 11 holds the third item.
        assertEquals(3, amountAt(11));
    }
}
