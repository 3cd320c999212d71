/*
 * Jackson mix-ins that give Bukkit types a JSON form. Worlds, enchantments and potion effect types
 * are written as their name strings. Blocks, colors and material data are written as small
 * objects. Other types are rebuilt through annotated constructors or static factories of the real
 * class, whose mix-in bodies are never run.
 */
package ru.telberel.benioapi.jackson.bukkit;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.annotation.JsonView;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.potion.PotionType;

public interface BukkitMixins {

    /**
     * A World is written as its name string, and WorldDeserializer reads that name back.
     */
    interface WorldMixin {

        @JsonValue
        String getName();

    }

    /**
     * A Block is written as its world name followed by x, y and z in that fixed order, and its
     * chunk is left out.
     */
    @JsonPropertyOrder({"world", "x", "y", "z"})
    @JsonIgnoreProperties("chunk")
    interface BlockMixin {

        @JsonGetter("world")
        World getWorld();

        @JsonGetter("x")
        int getX();

        @JsonGetter("y")
        int getY();

        @JsonGetter("z")
        int getZ();
    }

    abstract class LocationMixin {

        @JsonCreator
        public LocationMixin(World world, double x, double y, double z, float yaw, float pitch) {}

        @JsonView(LocationViews.WorldOnly.class)
        public abstract World getWorld();

        @JsonView(LocationViews.CoordsOnly.class)
        public abstract double getX();

        @JsonView(LocationViews.CoordsOnly.class)
        public abstract double getY();

        @JsonView(LocationViews.CoordsOnly.class)
        public abstract double getZ();

        @JsonView(LocationViews.Full.class)
        public abstract float getYaw();

        @JsonView(LocationViews.Full.class)
        public abstract float getPitch();

    }

    /**
     * Material data is written as {"type", "data"}, and the same keys feed the two-argument
     * constructor when it is read back.
     */
    abstract class MaterialDataMixin {

        @JsonCreator
        public MaterialDataMixin(@JsonProperty("type") Material type, @JsonProperty("data") byte data) {}

        @JsonGetter("type")
        public abstract Material getItemType();

        @JsonGetter("data")
        public abstract byte getData();

    }

    /**
     * The static creator matches the real class's getByName(String), so an enchantment is read
     * from the same name string that getName writes.
     */
    interface EnchantmentMixin {

        @JsonCreator
        static EnchantmentMixin getByName(String name) {
            return null;
        }

        @JsonValue
        String getName();

    }

    /**
     * A Material is read through matchMaterial(String), and writing keeps Jackson's default for
     * enums.
     */
    interface MaterialMixin {

        @JsonCreator
        static MaterialMixin matchMaterial(String name) {
            return null;
        }

    }

    interface PotionEffectTypeMixin {

        @JsonCreator
        static PotionEffectType getByName(String name) {
            return null;
        }

        @JsonValue
        String getName();

    }

    abstract class PotionEffectMixin {

        @JsonCreator
        public PotionEffectMixin(PotionEffectType type,
                                 int duration,
                                 int amplifier,
                                 boolean ambient,
                                 boolean particles,
                                 Color color) {}
    }

    abstract class PotionDataMixin {

        @JsonCreator
        public PotionDataMixin(PotionType type, boolean extended, boolean upgraded) {}
    }

    abstract class VectorMixin {

        @JsonCreator
        public VectorMixin(double x, double y, double z) {}

    }

    /**
     * A color is written as {"red", "green", "blue"} and read back through fromRGB with those
     * three values.
     */
    interface ColorMixin {

        @JsonCreator
        static Color fromRGB(int red, int green, int blue) {
            return null;
        }

        @JsonGetter("red")
        int getRed();

        @JsonGetter("green")
        int getGreen();

        @JsonGetter("blue")
        int getBlue();

    }

}
