/*
 * Creates a menu item in one step: it gives a fresh builder to the callback and then builds it, so
 * any build failure is thrown from create.
 */
package ru.telberel.benioapi.gui.template.item;

import java.util.function.Consumer;

import ru.telberel.benioapi.gui.template.issuer.GuiUser;
import ru.telberel.benioapi.gui.template.session.MenuSession;

public final class MenuItemFactory {
    private MenuItemFactory() {
        throw new AssertionError("You should not be attempting to instantiate this class.");
    }

    /**
     * The builder's constructor is package-private, so code outside this package obtains a builder
     * this way.
     */
    public static <U extends GuiUser, S extends MenuSession<U>, I extends MenuIcon> MenuItem<U, S, I> create(Consumer<MenuItemBuilder<U, S, I>> buildingConsumer) {
        MenuItemBuilder<U, S, I> builder = new MenuItemBuilder<>();
        buildingConsumer.accept(builder);
        return builder.build();
    }
}
