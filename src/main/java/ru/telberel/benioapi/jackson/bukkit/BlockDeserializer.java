/*
 * Reads a block from a JSON object holding a world name and integer x, y and z, and resolves it on
 * the running server.
 */
package ru.telberel.benioapi.jackson.bukkit;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.block.Block;

public class BlockDeserializer extends StdDeserializer<Block> {

    /**
     * Stateless, so one shared instance serves every registration.
     */
    public static final BlockDeserializer INSTANCE = new BlockDeserializer();

    private BlockDeserializer() {
        super(Block.class);
    }

    @Override
    public Block deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        // Reading the whole object as a tree lets the fields appear in any order.
        JsonNode node = ctxt.readValue(p, JsonNode.class);
        return Bukkit.getWorld(node.get("world").asText())
                .getBlockAt(node.get("x").asInt(), node.get("y").asInt(), node.get("z").asInt());
    }
}
