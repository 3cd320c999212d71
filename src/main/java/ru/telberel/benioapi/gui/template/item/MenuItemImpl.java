/*
 * Menu item that passes each call straight to one of three functions fixed at construction,
 * normally by MenuItemBuilder.
 */
package ru.telberel.benioapi.gui.template.item;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import ru.telberel.benioapi.gui.template.click.Click;
import ru.telberel.benioapi.gui.template.issuer.GuiUser;
import ru.telberel.benioapi.gui.template.session.MenuSession;

class MenuItemImpl<U extends GuiUser, S extends MenuSession<U>, I extends MenuIcon> implements MenuItem<U, S, I> {
    /**
     * Not null when built through MenuItemBuilder, which puts in an always-true predicate.
     */
    private final Predicate<? super S> availability;
    private final Consumer<? super Click<U, S>> clickConsumer;
    /**
     * Applied on every getIcon call, so whether a session gets a new or a shared icon depends on
     * which builder method set it.
     */
    private final Function<? super S, ? extends I> iconFactory;

    MenuItemImpl(Predicate<? super S> availability, Consumer<? super Click<U, S>> clickConsumer, Function<? super S, ? extends I> iconFactory) {
        this.availability = availability;
        this.clickConsumer = clickConsumer;
        this.iconFactory = iconFactory;
    }

    @Override
    public boolean isAvailable(S session) {
        return availability.test(session);
    }

    @Override
    public void onClick(Click<U, S> inventoryClick) {
        clickConsumer.accept(inventoryClick);
    }

    @Override
    public I getIcon(S session) {
        return iconFactory.apply(session);
    }
}
