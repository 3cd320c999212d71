/*
 * Builds chest inventories whose row count and title are computed from the session each time an
 * inventory is created. The builder stores a rows function that defaults to six rows. build passes
 * the builder to the constructor, which copies the title and rows functions into final fields.
 */
package ru.telberel.benioapi.gui.template.inventory;

import java.util.function.IntSupplier;
import java.util.function.ToIntFunction;

import org.bukkit.Bukkit;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

import ru.telberel.benioapi.gui.template.session.MenuSession;

public class ChestInventoryFactory<S extends MenuSession<?>> extends AbstractInventoryFactory<S> {

    private final ToIntFunction<? super S> rowsRequest;

    public ChestInventoryFactory(ChestInventoryFactory.Builder<S> builder) {
        super(builder);

        this.rowsRequest = builder.rowsRequest;
    }


    @Override
    public Inventory createInventory(S session, InventoryHolder holder) {
        String title = getTitle(session);
        int size = getSize(session);

        return Bukkit.createInventory(holder, size, title);
    }

    @Override
    public int getSize(S session) {
        // The slot count is rows times 9, so the default 6 rows gives 54 slots; the rows function
        // is called again on every call.
        return rowsRequest.applyAsInt(session) * 9;
    }

    @Override
    public InventoryType getInventoryType(S session) {
        return InventoryType.CHEST;
    }


    public static <S extends MenuSession<?>> ChestInventoryFactory.Builder<S> builder() {
        return new ChestInventoryFactory.Builder<>();
    }


    public static class Builder<S extends MenuSession<?>> extends AbstractInventoryFactory.Builder<Builder<S>, S> {

        private ToIntFunction<? super S> rowsRequest = (__) -> 6;


        /**
         * Private, so instances come only from the static builder method.
         */
        private Builder() {}


        public ChestInventoryFactory.Builder<S> perSessionRows(ToIntFunction<? super S> rowsRequest) {
            this.rowsRequest = rowsRequest;
            return this;
        }

        public ChestInventoryFactory.Builder<S> cachedRows(int rows) {
            return perSessionRows((__) -> rows);
        }

        /**
         * The supplier is read on each size lookup, so its value can change between inventories.
         */
        public ChestInventoryFactory.Builder<S> rowsSupplier(IntSupplier rowsSupplier) {
            return perSessionRows((__) -> rowsSupplier.getAsInt());
        }


        @Override
        public InventoryFactory<S> build() {
            return new ChestInventoryFactory<>(this);
        }

    }

}
