/*
 * Configures a Jackson ObjectMapper for Bukkit types. It adds indented output, field-only
 * auto-detection, the BeniOptional and cooldown module, Base64 item stacks, and name-based worlds.
 * Bukkit classes it cannot annotate are described through mix-ins. Both create methods end in
 * adaptObjectMapper, so a mapper built here and one adapted later get the same setup.
 */
package ru.telberel.benioapi.jackson;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.util.DefaultIndenter;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.datatype.guava.GuavaModule;
import com.fasterxml.jackson.datatype.jdk8.Jdk8Module;
import com.fasterxml.jackson.module.paranamer.ParanamerModule;

import java.util.function.Supplier;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

import ru.telberel.benioapi.jackson.bukkit.BlockDeserializer;
import ru.telberel.benioapi.jackson.bukkit.BukkitMixins;
import ru.telberel.benioapi.jackson.bukkit.ItemStackFromBase64Deserializer;
import ru.telberel.benioapi.jackson.bukkit.ItemStackToBase64Serializer;
import ru.telberel.benioapi.jackson.bukkit.WorldDeserializer;
import ru.telberel.benioapi.nms.MinecraftVersion;

public class BenioAdaptedObjectMapperServiceImpl implements BenioAdaptedObjectMapperService {

    @Override
    public ObjectMapper createAdaptedObjectMapper() {
        // The no-arg variant adapts a plain new ObjectMapper.
        return createAdaptedObjectMapper(ObjectMapper::new);
    }

    @Override
    public ObjectMapper createAdaptedObjectMapper(Supplier<? extends ObjectMapper> objectMapperSupplier) {
        // The supplier lets callers pass a subclass or a preconfigured mapper. It is adapted in
        // place and then returned.
        ObjectMapper objectMapper = objectMapperSupplier.get();
        adaptObjectMapper(objectMapper);
        return objectMapper;
    }

    @Override
    public void adaptObjectMapper(ObjectMapper objectMapper) {
        BenioPrettyPrinter prettyPrinter = new BenioPrettyPrinter();
        // Array elements are written one per line with the platform line separator, so arrays are
        // not kept on a single line.
        prettyPrinter.indentArraysWith(DefaultIndenter.SYSTEM_LINEFEED_INSTANCE);

        // Visibility order matters: ALL is switched off first, and then FIELD is switched back on
        // for any access level. The result is that plain getters and setters are ignored and
        // fields of any access level are used. Explicitly annotated members, such as the mix-in
        // getters, still count.
        objectMapper
                .enable(SerializationFeature.INDENT_OUTPUT)
                .setDefaultPrettyPrinter(prettyPrinter)
                .setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE)
                .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
                .registerModule(new Jdk8Module())
                .registerModule(new BenioApiAdapterModule())
                .registerModule(new ParanamerModule())
                .registerModule(new GuavaModule());

        // Item stacks are written and read as Base64 strings. World and Block get custom readers,
        // while their writing comes from the mix-ins below.
        final SimpleModule bukkitAdapter = new SimpleModule("BenioBukkitAdapter")
                .addSerializer(ItemStack.class, ItemStackToBase64Serializer.INSTANCE)
                .addDeserializer(ItemStack.class, ItemStackFromBase64Deserializer.INSTANCE)
                .addDeserializer(World.class, WorldDeserializer.INSTANCE)
                .addDeserializer(Block.class, BlockDeserializer.INSTANCE);

        // Mix-ins attach Jackson annotations to the listed Bukkit classes without changing those
        // classes.
        objectMapper.registerModule(bukkitAdapter)
                .addMixIn(World.class, BukkitMixins.WorldMixin.class)
                .addMixIn(Location.class, BukkitMixins.LocationMixin.class)
                .addMixIn(Enchantment.class, BukkitMixins.EnchantmentMixin.class)
                .addMixIn(MaterialData.class, BukkitMixins.MaterialDataMixin.class)
                .addMixIn(Material.class, BukkitMixins.MaterialMixin.class)
                .addMixIn(PotionEffectType.class, BukkitMixins.PotionEffectTypeMixin.class)
                .addMixIn(PotionEffect.class, BukkitMixins.PotionEffectMixin.class)
                .addMixIn(Block.class, BukkitMixins.BlockMixin.class)
                .addMixIn(Vector.class, BukkitMixins.VectorMixin.class)
                .addMixIn(Color.class, BukkitMixins.ColorMixin.class);

        // The PotionData mix-in is added only when the running server version is v1_9_R1 or newer.
        if (MinecraftVersion.currentVersion().newerOrEqual(MinecraftVersion.v1_9_R1)) {
            objectMapper.addMixIn(PotionData.class, BukkitMixins.PotionDataMixin.class);
        }
    }
}
