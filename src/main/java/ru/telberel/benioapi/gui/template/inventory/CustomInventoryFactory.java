/*
 * Builds inventories of any Bukkit InventoryType, chosen for each session by a function set on the
 * builder, with the title coming from the shared base. Size is not set separately: it is always
 * the chosen type's default size. Unlike the chest builder, this one has no default type, so build
 * refuses to run until a type setter has been called.
 */
package ru.telberel.benioapi.gui.template.inventory;

import com.google.common.base.Preconditions;

import java.util.function.Function;
import java.util.function.Supplier;

import org.bukkit.Bukkit;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

import ru.telberel.benioapi.gui.template.session.MenuSession;

public class CustomInventoryFactory<S extends MenuSession<?>> extends AbstractInventoryFactory<S> {

    private final Function<? super S, InventoryType> inventoryTypeRequest;

    public CustomInventoryFactory(CustomInventoryFactory.Builder<S> builder) {
        super(builder);

        this.inventoryTypeRequest = builder.inventoryTypeRequest;
    }


    @Override
    public Inventory createInventory(S session, InventoryHolder holder) {
        String title = getTitle(session);
        InventoryType inventoryType = getInventoryType(session);

        // Uses the type-based createInventory overload, so the slot count comes from the type and
        // matches getSize.
        return Bukkit.createInventory(holder, inventoryType, title);
    }

    @Override
    public int getSize(S session) {
        // The type function is evaluated again here, so a per-session function must return the
        // same type on each call for the reported size and the created inventory to agree.
        return getInventoryType(session).getDefaultSize();
    }

    @Override
    public InventoryType getInventoryType(S session) {
        return inventoryTypeRequest.apply(session);
    }


    public static <S extends MenuSession<?>> CustomInventoryFactory.Builder<S> builder() {
        return new CustomInventoryFactory.Builder<>();
    }


    public static class Builder<S extends MenuSession<?>> extends AbstractInventoryFactory.Builder<Builder<S>, S> {

        private Function<? super S, InventoryType> inventoryTypeRequest;


        private Builder() {}


        public CustomInventoryFactory.Builder<S> perSessionInventoryType(Function<? super S, InventoryType> inventoryTypeRequest) {
            this.inventoryTypeRequest = inventoryTypeRequest;
            return this;
        }

        public CustomInventoryFactory.Builder<S> cachedInventoryType(InventoryType inventoryType) {
            return perSessionInventoryType((__) -> inventoryType);
        }

        public CustomInventoryFactory.Builder<S> inventoryTypeSupplier(Supplier<InventoryType> inventoryTypeSupplier) {
            return perSessionInventoryType((__) -> inventoryTypeSupplier.get());
        }


        @Override
        public InventoryFactory<S> build() {
            // Fails with IllegalStateException when no type was set, rather than leaving a null
            // function to fail later in getInventoryType.
            Preconditions.checkState(inventoryTypeRequest != null, "InventoryType not initialized");

            return new CustomInventoryFactory<>(this);
        }

    }

}
