/*
 * Reads a World from its name string, the same form WorldMixin writes, by looking the name up on
 * the running server.
 */
package ru.telberel.benioapi.jackson.bukkit;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class WorldDeserializer extends StdDeserializer<World> {

    public static final WorldDeserializer INSTANCE = new WorldDeserializer();

    private WorldDeserializer() {
        super(World.class);
    }

    @Override
    public World deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        // Bukkit.getWorld returns null when no loaded world has that name, so the field ends up
        // null and no error is thrown.
        return Bukkit.getWorld(ctxt.readValue(p, String.class));
    }
}
