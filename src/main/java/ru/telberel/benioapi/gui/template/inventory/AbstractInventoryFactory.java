/*
 * Shared base for inventory factories that works out the menu title for each session through a
 * function taken from its builder. Subclass builders extend the generic Builder, whose self type B
 * lets the title setters return the concrete builder for further chaining.
 */
package ru.telberel.benioapi.gui.template.inventory;

import java.util.function.Function;
import java.util.function.Supplier;

import ru.telberel.benioapi.gui.template.session.MenuSession;
import ru.telberel.benioapi.util.builder.Buildable;

public abstract class AbstractInventoryFactory<S extends MenuSession<?>> implements InventoryFactory<S> {

    private final Function<? super S, String> titleRequest;

    protected AbstractInventoryFactory(Builder<?, S> builder) {
        this.titleRequest = builder.titleRequest;
    }


    @Override
    public String getTitle(S session) {
        return titleRequest.apply(session);
    }


    protected static abstract class Builder<B extends Builder<B, S>, S extends MenuSession<?>> implements Buildable<InventoryFactory<S>> {

        /**
         * Without a title setter, every session gets the fixed title BenioApiMenu.
         */
        private Function<? super S, String> titleRequest = (__) -> "BenioApiMenu";


        public B perSessionTitle(Function<? super S, String> titleRequest) {
            this.titleRequest = titleRequest;

            return (B) this;
        }

        public B cachedTitle(String title) {
            return perSessionTitle((__) -> title);
        }

        /**
         * The supplier is queried each time getTitle runs, unlike cachedTitle, which fixes the
         * value once.
         */
        public B titleSupplier(Supplier<String> titleSupplier) {
            return perSessionTitle((__) -> titleSupplier.get());
        }

    }

}
