/*
 * Reads an ItemStack back from the Base64 string that the registered ItemStackToBase64Serializer
 * writes.
 */
package ru.telberel.benioapi.jackson.bukkit;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;

import org.bukkit.inventory.ItemStack;

import ru.telberel.benioapi.item.ItemUtils;

public class ItemStackFromBase64Deserializer extends StdDeserializer<ItemStack> {

    /**
     * A single shared instance is the one registered in the Bukkit SimpleModule, since the
     * constructor is private.
     */
    public static final ItemStackFromBase64Deserializer INSTANCE = new ItemStackFromBase64Deserializer();

    private ItemStackFromBase64Deserializer() {
        super(ItemStack.class);
    }

    @Override
    public ItemStack deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        // The current token is first read as a String, and ItemUtils then decodes it. Decoding
        // errors come from ItemUtils.
        return ItemUtils.itemFromBase64(ctxt.readValue(p, String.class));
    }
}
