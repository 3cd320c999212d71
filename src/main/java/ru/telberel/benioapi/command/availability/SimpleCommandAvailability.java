/*
 * Base for availability checks that share fail handling and apply to one session type when a type
 * is set. checkSession lets through any session whose type differs from the specified one and
 * otherwise hands the session to the subclass's isAvailable. The nested builder uses a self-typed
 * parameter so its fluent setters return the concrete builder. Each fail setter replaces the
 * single stored consumer.
 */
package ru.telberel.benioapi.command.availability;

import java.util.function.Consumer;
import java.util.function.Supplier;

import ru.telberel.benioapi.command.issuer.CommandIssuer;
import ru.telberel.benioapi.command.session.Session;
import ru.telberel.benioapi.command.session.SessionType;

public abstract class SimpleCommandAvailability<I extends CommandIssuer<?>, U extends Session<I>>
    implements CommandAvailability<I, U> {

    protected final Consumer<? super U> onFailConsumer;
    private final SessionType specifiedSessionType;

    protected SimpleCommandAvailability(Consumer<? super U> onFailConsumer, SessionType specifiedSessionType) {
        this.onFailConsumer = onFailConsumer;
        this.specifiedSessionType = specifiedSessionType;
    }

    @Override
    public boolean checkSession(U session) {
        // Example: with the type set to X, a session of type Y passes unchecked; with no type set,
        // every session goes to isAvailable.
        if (specifiedSessionType != null && session.getType() != specifiedSessionType) {
            return true;
        }
        return isAvailable(session);
    }

    protected abstract boolean isAvailable(U session);

    @SuppressWarnings("unchecked")
    protected static abstract class Builder<B extends Builder<B, I, U>, I extends CommandIssuer<?>, U extends Session<I>> {

        /**
         * The default fail consumer sends a red Russian access-denied message to the issuer.
         */
        private Consumer<? super U> onFailConsumer = session -> session.getIssuer().sendMessage("§cОтказано в доступе!");
        private SessionType specifiedSessionType = null;

        public B failSessionHandler(Consumer<? super U> onFailSessionConsumer) {
            this.onFailConsumer = onFailSessionConsumer;
            return (B) this;
        }

        public B failIssuerHandler(Consumer<? super I> onFailIssuerConsumer) {
            this.onFailConsumer = session -> onFailIssuerConsumer.accept(session.getIssuer());
            return (B) this;
        }

        public B failMessage(String message) {
            this.onFailConsumer = session -> session.getIssuer().sendMessage(message);
            return (B) this;
        }

        public B failMessage(Supplier<String> messageSupplier) {
            // The supplier is called on each failure, so the message can differ from one session
            // to the next.
            this.onFailConsumer = session -> session.getIssuer().sendMessage(messageSupplier.get());
            return (B) this;
        }

        protected Consumer<? super U> getOnFailConsumer() {
            return onFailConsumer;
        }

        /**
         * Returns the base builder type, not B, so subclass setters such as filter or permission
         * must come before this call in a chain.
         */
        public Builder<B, I, U> specifiedSessionType(SessionType specifiedSessionType) {
            this.specifiedSessionType = specifiedSessionType;
            return this;
        }

        protected SessionType getSpecifiedSessionType() {
            return specifiedSessionType;
        }
    }
}
