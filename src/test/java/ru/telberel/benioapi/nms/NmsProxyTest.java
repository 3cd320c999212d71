/*
 * Tests the proxy wrappers over the v1_12_R1 server classes on a fresh StandInServer per test.
 * They cover NBT tags on item stacks, a compressed stream round trip, access to statics, enum
 * constants, constructors and fields, the type check on wrapping, entity movement and packet
 * sending, a chest's tile entity and lid actions, and forcing a book open. Wrapped classes share
 * simple names with CraftBukkit ones, such as CraftPlayer and CraftWorld, so the CraftBukkit
 * classes are written with full package names. Type ids passed to list and key checks follow the
 * NBT numbering.
 */
package ru.telberel.benioapi.nms;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.v1_12_R1.Block;
import net.minecraft.server.v1_12_R1.BlockActionData;
import net.minecraft.server.v1_12_R1.BlockPosition;
import net.minecraft.server.v1_12_R1.EnumHand;
import net.minecraft.server.v1_12_R1.Packet;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.telberel.benioapi.StandInServer;
import ru.telberel.benioapi.item.ItemBuilder;
import ru.telberel.benioapi.nms.proxy.NmsProxy;
import ru.telberel.benioapi.nms.wrapped.CompressedStreamTools;
import ru.telberel.benioapi.nms.wrapped.CraftEntity;
import ru.telberel.benioapi.nms.wrapped.CraftItemStack;
import ru.telberel.benioapi.nms.wrapped.CraftPlayer;
import ru.telberel.benioapi.nms.wrapped.NmsBlockPosition;
import ru.telberel.benioapi.nms.wrapped.NmsEntity;
import ru.telberel.benioapi.nms.wrapped.NmsEntityPlayer;
import ru.telberel.benioapi.nms.wrapped.NmsEnumHand;
import ru.telberel.benioapi.nms.wrapped.NmsItemStack;
import ru.telberel.benioapi.nms.wrapped.NmsNbtTagCompound;
import ru.telberel.benioapi.nms.wrapped.NmsNbtTagList;
import ru.telberel.benioapi.nms.wrapped.NmsPacket;
import ru.telberel.benioapi.nms.wrapped.NmsTileEntity;
import ru.telberel.benioapi.nms.wrapped.NmsWorldServer;
import ru.telberel.benioapi.util.ChestUtils;

class NmsProxyTest {

    StandInServer stand;

    @BeforeEach
    void start(@TempDir Path dir) {
        // Each test gets a new server in its own temp directory.
        stand = new StandInServer(dir);
    }

    @Test
    void itemTagTravelsWithTheBukkitItem() {
        ItemStack named = ItemBuilder.fromMaterial(Material.DIAMOND_SWORD).withItemMeta().setName("§bМеч")
                .addLore(List.of("§7острый")).and().build();
        NmsItemStack sword = NmsItemStack.fromBukkitItem(named);
        NmsNbtTagList entries = NmsNbtTagList.create();
        entries.add(NmsNbtTagCompound.create().withString("name", "первый"));
        // The custom keys sit beside the display compound that the builder already put in the tag.
        sword.setTag(sword.getOrCreateTag().withString("owner", "Steve").withInt("level", 3)
                .with("entries", entries).with("extra", NmsNbtTagCompound.create().withInt("x", 7)));

        // Converting back keeps both the Bukkit meta and the custom keys.
        ItemStack bukkit = sword.toBukkitItem();
        assertEquals(Material.DIAMOND_SWORD, bukkit.getType());
        assertEquals("§bМеч", bukkit.getItemMeta().getDisplayName());
        assertEquals(List.of("§7острый"), bukkit.getItemMeta().getLore());
        NmsNbtTagCompound tag = NmsItemStack.fromBukkitItem(bukkit).getTag();
        assertEquals("§bМеч", tag.getCompound("display").getString("Name"));
        assertEquals("Steve", tag.getString("owner"));
        assertEquals(3, tag.getInt("level"));
        assertEquals(7, tag.getCompound("extra").getInt("x"));
        // 10 is the compound type id; the list keeps its one compound.
        NmsNbtTagList list = tag.getList("entries", 10);
        assertEquals(1, list.size());
        assertEquals("первый", list.getCompound(0).getString("name"));
        // Only display plus the four custom keys are present, so the round trip adds none.
        assertEquals(Set.of("display", "owner", "level", "entries", "extra"), tag.mapKeySet());
        tag.remove("owner");
        assertFalse(tag.hasKey("owner"));
        assertTrue(tag.hasKey("level"));
    }

    @Test
    void compoundOfEveryTypeReadsBackFromAnItemAndAStream() {
        UUID owner = UUID.randomUUID();
        NmsNbtTagCompound tag = NmsNbtTagCompound.create().withString("s", "текст").withByte("b", (byte) 1)
                .withShort("sh", (short) 2).withInt("i", 3).withLong("l", 4L).withFloat("f", 5.5F)
                .withDouble("d", 6.5).with("flag", true).withByteArray("bytes", new byte[]{7, 8})
                .withIntArray("ints", new int[]{9, 10});
        // Adds two keys: the ten typed keys, this pair and the three lists make the 15 counted
        // below.
        tag.setUUID("owner", owner);
        NmsNbtTagList doubles = NmsNbtTagList.create();
        doubles.add(tag.get("d"));
        // A string tag cannot join a list of doubles, so the list ends up with one element.
        doubles.add(tag.get("s"));
        NmsNbtTagList arrays = NmsNbtTagList.create();
        arrays.add(tag.get("ints"));
        tag.with("doubles", doubles).with("arrays", arrays).with("entries", NmsNbtTagList.create());
        NmsItemStack paper = NmsItemStack.fromBukkitItem(new ItemStack(Material.PAPER));
        paper.setTag(tag);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Writes the tag taken after an item round trip, so the stream and the item conversion are
        // checked together.
        CompressedStreamTools.staticMethods().writeCompressed(NmsItemStack.fromBukkitItem(paper.toBukkitItem())
                .getTag(), out);
        NmsNbtTagCompound read = CompressedStreamTools.staticMethods()
                .readCompressed(new ByteArrayInputStream(out.toByteArray()));

        assertEquals(tag, read);
        assertEquals(15, read.mapSize());
        assertEquals("текст", read.getString("s"));
        assertEquals(1, read.getByte("b"));
        assertEquals(2, read.getShort("sh"));
        assertEquals(4L, read.getLong("l"));
        assertEquals(5.5F, read.getFloat("f"));
        assertEquals(6.5, read.getDouble("d"));
        assertEquals(3L, read.getLong("i"), "a number tag reads as any number type");
        assertTrue(read.getBoolean("flag"));
        assertArrayEquals(new byte[]{7, 8}, read.getByteArray("bytes"));
        assertArrayEquals(new int[]{9, 10}, read.getIntArray("ints"));
        assertTrue(read.hasUUIDKey("owner"));
        assertEquals(owner, read.getUUID("owner"));
        // 4 is the long type id.
        assertEquals(4, read.getKeyType("l"));
        // 99 matches any number type, so the byte matches; a string does not, and a long does not
        // match the int id 3.
        assertTrue(read.hasKeyOfType("l", 4) && read.hasKeyOfType("b", 99));
        assertFalse(read.hasKeyOfType("s", 99) || read.hasKeyOfType("l", 3));
        // Reading a key as the wrong type gives the default, here 0.
        assertEquals(0, read.getInt("s"));
        assertEquals(1, read.get("b").getTypeId());
        // An empty list reads back as empty under the requested type.
        assertTrue(read.getList("entries", 10).isEmpty());

        NmsNbtTagList readDoubles = read.getList("doubles", 6);
        assertEquals(1, readDoubles.size(), "a tag of another type is not added");
        assertEquals(6, readDoubles.getType());
        assertEquals(6.5, readDoubles.getDouble(0));
        assertEquals(6, readDoubles.get(0).getTypeId());
        // Getters of another element type return defaults: 0, 0 and an empty string.
        assertEquals(0F, readDoubles.getFloat(0));
        assertEquals(0, readDoubles.getInt(0));
        assertEquals("", readDoubles.getString(0));
        // 11 is the int array type id.
        assertArrayEquals(new int[]{9, 10}, read.getList("arrays", 11).getIntArray(0));
        // remove returns the tag it took out, equal to the original double tag.
        assertEquals(tag.get("d"), readDoubles.remove(0));
        assertTrue(readDoubles.isEmpty());
    }

    @Test
    void proxyReachesStaticsConstructorsFieldsAndHandles() {
        // create calls the real constructor, and the handle is the BlockPosition itself.
        assertEquals(new BlockPosition(1, 2, 3), NmsBlockPosition.create(1, 2, 3).getProxyHandle());
        assertSame(EnumHand.OFF_HAND, NmsEnumHand.enumConstants().OFF_HAND().getProxyHandle());

        ItemStack paper = new ItemStack(Material.PAPER, 5);
        // The static method's result is a CraftItemStack equal to the source stack.
        Object copy = CraftItemStack.staticMethods().asCraftCopy(paper).getProxyHandle();
        assertInstanceOf(org.bukkit.craftbukkit.v1_12_R1.inventory.CraftItemStack.class, copy);
        assertEquals(paper, copy);

        org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer steve = stand.server.addPlayer("Steve");
        NmsEntityPlayer handle = CraftPlayer.wrap(steve).getHandle();
        // The field is set after wrapping yet read as 42, so the proxy reads it on each call.
        steve.getHandle().ping = 42;
        assertEquals(42, handle.ping());
        assertSame(steve.getHandle(), handle.getProxyHandle());
        // Handles link both ways: the wrapped handle is the player's server entity, and its Bukkit
        // entity is Steve.
        assertSame(steve, handle.getBukkitEntity().getProxyHandle());
    }

    @Test
    void wrappingAnObjectOfAnotherClassIsRefused() {
        // The wrapper's target class does not match BlockPosition, so wrapping fails.
        IllegalStateException refused = assertThrows(IllegalStateException.class,
                () -> NmsProxy.wrap(new BlockPosition(0, 0, 0), NmsNbtTagCompound.class));
        assertTrue(refused.getMessage().startsWith("Incorrect object type"), refused.getMessage());
    }

    @Test
    void entityMovesAndPacketsReachThePlayer() {
        org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer steve = stand.server.addPlayer("Steve");
        NmsEntity entity = CraftEntity.wrap(steve).getHandle();
        // Moving the server entity moves the Bukkit player, yaw and pitch included.
        entity.setLocation(10.5, 70, -3.5, 90F, 15F);
        assertEquals(new Location(steve.getWorld(), 10.5, 70, -3.5, 90F, 15F), steve.getLocation());
        assertSame(steve, entity.getBukkitEntity().getProxyHandle());

        NmsEntityPlayer player = CraftPlayer.wrap(steve).getHandle();
        assertEquals(steve.getUniqueId(), player.getProfile().getId());
        assertEquals("Steve", player.getProfile().getName());
        // Two distinct empty packets, so the received list shows that both send paths deliver, and
        // in which order.
        Packet first = new Packet() {
        };
        Packet second = new Packet() {
        };
        player.playerConnection().sendPacket(NmsProxy.wrap(first, NmsPacket.class));
        player.playerConnection().networkManager().sendPacket(NmsProxy.wrap(second, NmsPacket.class));
        assertEquals(List.of(first, second), steve.getReceivedPackets());
    }

    @Test
    void chestHasATileEntityThatSavesItsData() {
        CraftWorld world = (CraftWorld) stand.server.getWorld("world");
        NmsWorldServer handle = ru.telberel.benioapi.nms.wrapped.CraftWorld.wrap(world).getHandle();
        NmsBlockPosition position = NmsBlockPosition.create(3, 64, -2);
        // There is no tile entity until a chest is placed.
        assertNull(handle.getTileEntity(position));
        world.getBlockAt(3, 64, -2).setType(Material.CHEST);

        NmsTileEntity chest = handle.getTileEntity(position);
        assertSame(world.getHandle(), chest.getWorld().getProxyHandle());
        assertEquals(new BlockPosition(3, 64, -2), chest.getPosition().getProxyHandle());
        assertSame(Block.getByMaterial(Material.CHEST), chest.getBlock().getProxyHandle());
        // x is loaded as 99, but saving writes the real position instead.
        chest.load(NmsNbtTagCompound.create().withString("CustomName", "Сундук").withInt("x", 99));
        // update marks the tile entity changed, so the world then lists its position.
        chest.update();

        // The saved tag holds the custom name, the id and the position; the loaded x of 99 is
        // gone.
        assertEquals(NmsNbtTagCompound.create().withString("CustomName", "Сундук").withString("id", "minecraft:chest")
                        .withInt("x", 3).withInt("y", 64).withInt("z", -2),
                handle.getTileEntity(position).save(NmsNbtTagCompound.create()));
        assertEquals(Set.of(new BlockPosition(3, 64, -2)), world.getHandle().getChangedTileEntities());
        world.getBlockAt(3, 64, -2).setType(Material.AIR);
        // Removing the chest removes its tile entity.
        assertNull(handle.getTileEntity(position));
    }

    @Test
    void chestLidOpensAndCloses() {
        CraftWorld world = (CraftWorld) stand.server.getWorld("world");
        org.bukkit.block.Block chest = world.getBlockAt(3, 64, -2);
        chest.setType(Material.CHEST);

        ChestUtils.playChestOpenAction(chest);
        ChestUtils.playChestCloseAction(chest);

        BlockPosition position = new BlockPosition(3, 64, -2);
        Block block = Block.getByMaterial(Material.CHEST);
        // Opening sends block action 1 with value 1, and closing sends it with value 0, in that
        // order.
        assertEquals(List.of(new BlockActionData(position, block, 1, 1), new BlockActionData(position, block, 1, 0)),
                world.getHandle().getBlockActions());
    }

    @Test
    void forcedBookOpensAndTheHandKeepsItsItem() {
        org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer steve = stand.server.addPlayer("Steve");
        ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
        steve.getInventory().setItemInMainHand(sword);
        NmsItemStack book = NmsItemStack.fromBukkitItem(new ItemStack(Material.WRITTEN_BOOK));
        // The title goes into this stack's tag, so both toBukkitItem calls below produce the
        // titled book.
        book.getOrCreateTag().withString("title", "Правила");

        CraftPlayer.wrap(steve).getHandle().forceOpenBook(book.toBukkitItem());

        assertEquals(List.of(book.toBukkitItem()), steve.getOpenedBooks());
        // After the book is shown, the main hand still holds the sword.
        assertEquals(sword, steve.getInventory().getItemInMainHand());
    }
}
