package ru.telberel.benioapi.nms;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.minecraft.server.v1_12_R1.Block;
import net.minecraft.server.v1_12_R1.BlockActionData;
import net.minecraft.server.v1_12_R1.BlockPosition;
import net.minecraft.server.v1_12_R1.EnumHand;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.telberel.benioapi.StandInServer;
import ru.telberel.benioapi.nms.proxy.NmsProxy;
import ru.telberel.benioapi.nms.wrapped.CompressedStreamTools;
import ru.telberel.benioapi.nms.wrapped.CraftItemStack;
import ru.telberel.benioapi.nms.wrapped.CraftPlayer;
import ru.telberel.benioapi.nms.wrapped.NmsBlockPosition;
import ru.telberel.benioapi.nms.wrapped.NmsEntityPlayer;
import ru.telberel.benioapi.nms.wrapped.NmsEnumHand;
import ru.telberel.benioapi.nms.wrapped.NmsItemStack;
import ru.telberel.benioapi.nms.wrapped.NmsNbtTagCompound;
import ru.telberel.benioapi.nms.wrapped.NmsNbtTagList;
import ru.telberel.benioapi.util.ChestUtils;

class NmsProxyTest {

    StandInServer stand;

    @BeforeEach
    void start(@TempDir Path dir) {
        stand = new StandInServer(dir);
    }

    @Test
    void itemTagTravelsWithTheBukkitItem() {
        NmsItemStack sword = NmsItemStack.fromBukkitItem(new ItemStack(Material.DIAMOND_SWORD));
        NmsNbtTagList entries = NmsNbtTagList.create();
        entries.add(NmsNbtTagCompound.create().withString("name", "первый"));
        sword.setTag(sword.getOrCreateTag().withString("owner", "Steve").withInt("level", 3)
                .with("entries", entries).with("extra", NmsNbtTagCompound.create().withInt("x", 7)));

        ItemStack bukkit = sword.toBukkitItem();
        assertEquals(Material.DIAMOND_SWORD, bukkit.getType());
        NmsNbtTagCompound tag = NmsItemStack.fromBukkitItem(bukkit).getTag();
        assertEquals("Steve", tag.getString("owner"));
        assertEquals(3, tag.getInt("level"));
        assertEquals(7, tag.getCompound("extra").getInt("x"));
        NmsNbtTagList list = tag.getList("entries", 10);
        assertEquals(1, list.size());
        assertEquals("первый", list.getCompound(0).getString("name"));
        assertEquals(Set.of("owner", "level", "entries", "extra"), tag.mapKeySet());
        tag.remove("owner");
        assertFalse(tag.hasKey("owner"));
        assertTrue(tag.hasKey("level"));
    }

    @Test
    void compoundWrittenToAStreamReadsBack() {
        NmsNbtTagList entries = NmsNbtTagList.create();
        entries.add(NmsNbtTagCompound.create().withInt("n", 1));
        NmsNbtTagCompound tag = NmsNbtTagCompound.create().withString("s", "текст").with("list", entries);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CompressedStreamTools.staticMethods().writeCompressed(tag, out);
        NmsNbtTagCompound read = CompressedStreamTools.staticMethods()
                .readCompressed(new ByteArrayInputStream(out.toByteArray()));

        assertEquals(tag, read);
        assertEquals(1, read.getList("list", 10).getCompound(0).getInt("n"));
    }

    @Test
    void proxyReachesStaticsConstructorsFieldsAndHandles() {
        assertEquals(new BlockPosition(1, 2, 3), NmsBlockPosition.create(1, 2, 3).getProxyHandle());
        assertSame(EnumHand.OFF_HAND, NmsEnumHand.enumConstants().OFF_HAND().getProxyHandle());

        ItemStack paper = new ItemStack(Material.PAPER, 5);
        Object copy = CraftItemStack.staticMethods().asCraftCopy(paper).getProxyHandle();
        assertInstanceOf(org.bukkit.craftbukkit.v1_12_R1.inventory.CraftItemStack.class, copy);
        assertEquals(paper, copy);

        org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer steve = stand.server.addPlayer("Steve");
        NmsEntityPlayer handle = CraftPlayer.wrap(steve).getHandle();
        steve.getHandle().ping = 42;
        assertEquals(42, handle.ping());
        assertSame(steve.getHandle(), handle.getProxyHandle());
        assertSame(steve, handle.getBukkitEntity().getProxyHandle());
    }

    @Test
    void wrappingAnObjectOfAnotherClassIsRefused() {
        IllegalStateException refused = assertThrows(IllegalStateException.class,
                () -> NmsProxy.wrap(new BlockPosition(0, 0, 0), NmsNbtTagCompound.class));
        assertTrue(refused.getMessage().startsWith("Incorrect object type"), refused.getMessage());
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
        assertEquals(List.of(new BlockActionData(position, block, 1, 1), new BlockActionData(position, block, 1, 0)),
                world.getHandle().getBlockActions());
    }

    @Test
    void forcedBookOpensAndTheHandKeepsItsItem() {
        org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer steve = stand.server.addPlayer("Steve");
        ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
        steve.getInventory().setItemInMainHand(sword);
        NmsItemStack book = NmsItemStack.fromBukkitItem(new ItemStack(Material.WRITTEN_BOOK));
        book.getOrCreateTag().withString("title", "Правила");

        CraftPlayer.wrap(steve).getHandle().forceOpenBook(book.toBukkitItem());

        assertEquals(List.of(book.toBukkitItem()), steve.getOpenedBooks());
        assertEquals(sword, steve.getInventory().getItemInMainHand());
    }
}
