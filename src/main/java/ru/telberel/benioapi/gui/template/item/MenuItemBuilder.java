/*
 * Collects availability, click handling and icon creation for a menu item, then builds a
 * MenuItemImpl. Only the icon is required: a missing availability means always available, and the
 * default click handler does nothing.
 */
package ru.telberel.benioapi.gui.template.item;

import com.google.common.base.Preconditions;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import ru.telberel.benioapi.function.UncheckedFunction;
import ru.telberel.benioapi.function.UncheckedSupplier;
import ru.telberel.benioapi.gui.template.click.Click;
import ru.telberel.benioapi.gui.template.issuer.GuiUser;
import ru.telberel.benioapi.gui.template.session.MenuSession;

public class MenuItemBuilder<U extends GuiUser, S extends MenuSession<U>, I extends MenuIcon> {
    private Predicate<S> availability;
    private Consumer<? super Click<U, S>> clickConsumer = click -> {};
    private Function<? super S, ? extends I> iconFactory;

    MenuItemBuilder() {
    }

    /**
     * Each call ANDs with earlier conditions; adding p1 then p2 gives p1.and(p2), which skips p2
     * when p1 is false.
     */
    public MenuItemBuilder<U, S, I> addAvailability(Predicate<S> availability) {
        this.availability = (this.availability == null ? availability : this.availability.and(availability));
        return this;
    }

    /**
     * Replaces, not chains, any earlier handler.
     */
    public MenuItemBuilder<U, S, I> onClick(Consumer<? super Click<U, S>> clickConsumer) {
        this.clickConsumer = clickConsumer;
        return this;
    }

    /**
     * The three icon methods share one field, so the last one called wins; this one builds an icon
     * from each session.
     */
    public MenuItemBuilder<U, S, I> perSessionIcon(UncheckedFunction<? super S, ? extends I> iconFactory) {
        this.iconFactory = iconFactory;
        return this;
    }

    /**
     * Calls the supplier on every icon request and ignores the session.
     */
    public MenuItemBuilder<U, S, I> iconSupplier(UncheckedSupplier<? extends I> iconSupplier) {
        this.iconFactory = session -> iconSupplier.get();
        return this;
    }

    public MenuItemBuilder<U, S, I> cachedIcon(I menuIcon) {
        this.iconFactory = session -> menuIcon;
        return this;
    }

    public MenuItem<U, S, I> build() {
        // Building without calling any icon method throws IllegalStateException.
        Preconditions.checkState(iconFactory != null, "Icon not initialized!");
        return new MenuItemImpl<>(availability == null ? session -> true : availability, clickConsumer, iconFactory);
    }
}
