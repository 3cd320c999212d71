/*
 * Converts ItemStacks to and from Base64 text by serializing them with Bukkit's object streams.
 */
package ru.telberel.benioapi.item;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import org.bukkit.inventory.ItemStack;
import org.bukkit.util.io.BukkitObjectInputStream;
import org.bukkit.util.io.BukkitObjectOutputStream;

public final class ItemUtils {
    private ItemUtils() {
        throw new AssertionError("You should not be attempting to instantiate this class.");
    }

    public static String itemToBase64(ItemStack itemStack) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The object stream is closed before the bytes are read, so all buffered output has
        // reached the array.
        try (BukkitObjectOutputStream out = new BukkitObjectOutputStream(bytes)) {
            out.writeObject(itemStack);
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    public static ItemStack itemFromBase64(String base64) throws IOException {
        // The decoder throws IllegalArgumentException for text that isn't valid Base64, before any
        // stream is opened.
        try (BukkitObjectInputStream in = new BukkitObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(base64)))) {
            // A stream holding anything other than an ItemStack fails here with
            // ClassCastException.
            return (ItemStack) in.readObject();
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        }
    }
}
