/*
 * Fluent builder for ItemStacks. Callers set a material and a data value, then attach any number
 * of meta builders, each of which returns to this builder through and(). build() creates a
 * one-item stack and takes its meta once. It then applies every meta builder to that same meta
 * object in the order they were added, and writes the meta back.
 */
package ru.telberel.benioapi.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import ru.telberel.benioapi.config.msg.Message;
import ru.telberel.benioapi.util.builder.Buildable;

public class ItemBuilder implements Buildable<ItemStack> {
    private final List<ItemMetaBuilder<?>> metaBuilders = new ArrayList<>();
    private Material material;
    /**
     * Data value, 0 unless set; build casts it to short, so only the low 16 bits count, e.g. 65536
     * becomes 0.
     */
    private int data;

    private ItemBuilder(Material material) {
        this.material = material;
    }

    public static ItemBuilder fromMaterial(Material material) {
        return new ItemBuilder(material);
    }

    public ItemBuilder material(Material material) {
        this.material = material;
        return this;
    }

    public ItemBuilder data(int data) {
        this.data = data;
        return this;
    }

    public ItemMetaBuilder<ItemMeta> withItemMeta() {
        return withItemMeta(ItemMeta.class);
    }

    /**
     * The meta builder is recorded immediately, so it affects build even if and() is never called;
     * metaClass must be a type the item's meta implements, or apply throws ClassCastException
     * during build.
     */
    public <M extends ItemMeta> ItemMetaBuilder<M> withItemMeta(Class<M> metaClass) {
        ItemMetaBuilder<M> metaBuilder = new ItemMetaBuilder<>(metaClass);
        metaBuilders.add(metaBuilder);
        return metaBuilder;
    }

    @Override
    public ItemStack build() {
        ItemStack itemStack = new ItemStack(material, 1, (short) data);
        ItemMeta meta = itemStack.getItemMeta();
        // All builders write to one meta object, so a later builder's name or lore replaces an
        // earlier one's.
        metaBuilders.forEach(metaBuilder -> metaBuilder.apply(meta));
        // getItemMeta hands out a copy, so the edited meta has to be set back on the stack.
        itemStack.setItemMeta(meta);
        return itemStack;
    }

    /**
     * Non-static so and() can return the enclosing builder that created it.
     */
    public class ItemMetaBuilder<M extends ItemMeta> {
        private final Class<M> metaClass;
        private final List<String> lore = new ArrayList<>();
        /**
         * Starts as a no-op so customModifying can always chain with andThen.
         */
        private Consumer<M> modifying = meta -> {};
        private String name;

        private ItemMetaBuilder(Class<M> metaClass) {
            this.metaClass = metaClass;
        }

        public ItemMetaBuilder<M> setName(String name) {
            this.name = name;
            return this;
        }

        public ItemMetaBuilder<M> addLore(List<String> lines) {
            lore.addAll(lines);
            return this;
        }

        public ItemMetaBuilder<M> attachMessage(Message message) {
            message.addToMetaBuilder(this);
            return this;
        }

        public ItemMetaBuilder<M> customModifying(Consumer<M> modifying) {
            // Each call appends, and the modifiers run in the order they were registered.
            this.modifying = this.modifying.andThen(modifying);
            return this;
        }

        public ItemBuilder and() {
            return ItemBuilder.this;
        }

        private void apply(ItemMeta meta) {
            M castedMeta = metaClass.cast(meta);
            // An unset name or empty lore leaves the meta's existing value alone.
            if (name != null) {
                castedMeta.setDisplayName(name);
            }
            if (!lore.isEmpty()) {
                castedMeta.setLore(lore);
            }
            // Custom modifiers run last, so they can overwrite the name and lore set above.
            modifying.accept(castedMeta);
        }
    }
}
