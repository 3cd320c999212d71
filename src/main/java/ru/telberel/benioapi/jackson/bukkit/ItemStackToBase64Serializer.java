/*
 * Writes an ItemStack as a single JSON string holding its Base64 form from ItemUtils.
 */
package ru.telberel.benioapi.jackson.bukkit;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;

import org.bukkit.inventory.ItemStack;

import ru.telberel.benioapi.item.ItemUtils;

public class ItemStackToBase64Serializer extends StdSerializer<ItemStack> {

    /**
     * Stateless, so one shared instance serves every registration.
     */
    public static final ItemStackToBase64Serializer INSTANCE = new ItemStackToBase64Serializer();

    private ItemStackToBase64Serializer() {
        super(ItemStack.class);
    }

    @Override
    public void serialize(ItemStack value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        // IOException from encoding the item propagates to Jackson unchanged.
        gen.writeString(ItemUtils.itemToBase64(value));
    }
}
