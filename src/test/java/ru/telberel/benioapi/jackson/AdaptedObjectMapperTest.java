/*
 * Checks the object mapper made by the plugin API's objectMapperService. A class with fields of
 * Bukkit and library types goes to JSON and back, Location views choose which parts are written,
 * and a JsonFileRepository subclass creates, saves and loads a file of homes. Each test builds its
 * own StandInServer in the temp dir and enables a test plugin to reach the mapper. World-bound
 * values are resolved back through the server's world named "world".
 */
package ru.telberel.benioapi.jackson;

import static org.junit.jupiter.api.Assertions.*;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.potion.PotionType;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.telberel.benioapi.StandInServer;
import ru.telberel.benioapi.jackson.bukkit.LocationViews;
import ru.telberel.benioapi.jackson.util.JsonFileRepository;
import ru.telberel.benioapi.util.cooldown.Cooldown;
import ru.telberel.benioapi.util.cooldown.CooldownBuilder;
import ru.telberel.benioapi.util.optional.BeniOptional;
import ru.telberel.benioapi.util.temporal.Temporal;

class AdaptedObjectMapperTest {

    // What a plugin keeps: its fields are what the adapted mapper writes.
    static class Saved {
        ItemStack item;
        World world;
        Block block;
        Location location;
        Material material;
        Enchantment enchantment;
        PotionEffectType effectType;
        PotionEffect effect;
        PotionData potion;
        Vector vector;
        Color color;
        MaterialData data;
        /**
         * Written as the bare value when present and as JSON null when empty.
         */
        BeniOptional<String> present;
        BeniOptional<String> absent;
        /**
         * Survives the round trip with its remaining time.
         */
        Cooldown cooldown;
    }

    /**
     * The constructor calls initialize(). With no file, it calls emptyFile and the file exists
     * afterwards; with a file, it calls load.
     */
    static class Homes extends JsonFileRepository {
        List<Location> homes = new ArrayList<>();
        boolean emptied;

        Homes(Path path, ObjectMapper mapper) {
            super(path, mapper);
            initialize();
        }

        @Override
        protected void load(InputStream in) throws IOException {
            // Erased generics rule out List<Location>.class, so the element type is given through
            // the type factory.
            homes = objectMapper.readValue(in, objectMapper.getTypeFactory().constructCollectionType(List.class, Location.class));
        }

        @Override
        protected void save(OutputStream out) throws IOException {
            objectMapper.writeValue(out, homes);
        }

        @Override
        protected void emptyFile() {
            // Only records that the missing-file path was taken; the test checks the file itself
            // separately.
            emptied = true;
        }
    }

    private static ObjectMapper mapper(Path dir) {
        StandInServer stand = new StandInServer(dir);
        // Enables a test plugin on a new StandInServer and asks its API for an adapted mapper.
        return stand.enable(StandInServer.TestPlugin.class, "Test").api().objectMapperService().createAdaptedObjectMapper();
    }

    @Test
    void writesFieldsOfBukkitTypesAndReadsThemBack(@TempDir Path dir) throws IOException {
        ObjectMapper mapper = mapper(dir);
        World world = org.bukkit.Bukkit.getWorld("world");
        Saved saved = new Saved();
        saved.item = new ItemStack(Material.DIAMOND_SWORD, 1, (short) 3);
        ItemMeta meta = saved.item.getItemMeta();
        meta.setDisplayName("§aМеч");
        saved.item.setItemMeta(meta);
        saved.world = world;
        saved.block = world.getBlockAt(1, 2, 3);
        saved.location = new Location(world, 1.5, 64, -2.5, 90F, 10F);
        saved.material = Material.STONE;
        saved.enchantment = Enchantment.DURABILITY;
        saved.effectType = PotionEffectType.SPEED;
        saved.effect = new PotionEffect(PotionEffectType.POISON, 200, 1, false, true, Color.fromRGB(1, 2, 3));
        saved.potion = new PotionData(PotionType.JUMP, true, false);
        saved.vector = new Vector(1, 2, 3);
        saved.color = Color.fromRGB(10, 20, 30);
        saved.data = new MaterialData(Material.WOOL, (byte) 5);
        saved.present = BeniOptional.of("есть");
        saved.absent = BeniOptional.empty();
        saved.cooldown = CooldownBuilder.create().setDuration(Temporal.of(1, TimeUnit.HOURS)).buildSimple();

        String json = mapper.writeValueAsString(saved);
        // The output is indented, uses the platform line separator, and starts with the first
        // declared field.
        assertTrue(json.startsWith("{" + System.lineSeparator() + "  \"item\""), json);
        JsonNode tree = mapper.readTree(json);
        assertEquals("world", tree.get("world").asText());
        // A block is written as its world name and integer coordinates.
        assertEquals("{\"world\":\"world\",\"x\":1,\"y\":2,\"z\":3}", tree.get("block").toString());
        assertEquals("есть", tree.get("present").asText());
        assertTrue(tree.get("absent").isNull());

        Saved read = mapper.readValue(json, Saved.class);
        assertEquals(saved.item, read.item);
        // The world and the block come back as the same instances as before, not as copies.
        assertSame(world, read.world);
        assertSame(saved.block, read.block);
        assertEquals(saved.location, read.location);
        // Registered constants resolve back to those very constants.
        assertSame(Material.STONE, read.material);
        assertSame(Enchantment.DURABILITY, read.enchantment);
        assertSame(PotionEffectType.SPEED, read.effectType);
        assertEquals(saved.effect, read.effect);
        assertEquals(saved.potion, read.potion);
        assertEquals(saved.vector, read.vector);
        assertEquals(saved.color, read.color);
        assertEquals(saved.data, read.data);
        assertEquals("есть", read.present.get());
        assertTrue(read.absent.isEmpty());
        assertTrue(read.cooldown.isValid());
        // The one-hour duration is kept: more than 59 minutes remain after reading.
        assertTrue(read.cooldown.getRemainingTime().toMillis() > TimeUnit.MINUTES.toMillis(59));
    }

    @Test
    void locationViewsChooseItsParts(@TempDir Path dir) throws IOException {
        ObjectMapper mapper = mapper(dir);
        Location location = new Location(org.bukkit.Bukkit.getWorld("world"), 1, 2, 3, 4F, 5F);

        // CoordsOnly writes x, y and z as doubles and leaves out the world, yaw and pitch.
        assertEquals("{\"x\":1.0,\"y\":2.0,\"z\":3.0}", mapper.readTree(
                mapper.writerWithView(LocationViews.CoordsOnly.class).writeValueAsString(location)).toString());
        String worldAndCoords = mapper.writerWithView(LocationViews.WorldAndCoords.class).writeValueAsString(location);
        assertEquals("{\"world\":\"world\",\"x\":1.0,\"y\":2.0,\"z\":3.0}", mapper.readTree(worldAndCoords).toString());
        // Reading the world-and-coordinates form gives a location with zero yaw and pitch, so it
        // equals the three-coordinate location rather than the original.
        assertEquals(new Location(location.getWorld(), 1, 2, 3), mapper.readValue(worldAndCoords, Location.class));
    }

    @Test
    void repositoryCreatesMissingFileThenSavesAndLoads(@TempDir Path dir) {
        ObjectMapper mapper = mapper(dir);
        Path file = dir.resolve("homes.json");

        Homes homes = new Homes(file, mapper);
        // No file existed, so initialize took the emptyFile path and the file was created.
        assertTrue(homes.emptied);
        assertTrue(Files.exists(file));
        homes.homes.add(new Location(org.bukkit.Bukkit.getWorld("world"), 1, 2, 3));
        homes.save();

        Homes loaded = new Homes(file, mapper);
        // The second repository found the file and loaded it instead.
        assertFalse(loaded.emptied);
        assertEquals(homes.homes, loaded.homes);
    }
}
