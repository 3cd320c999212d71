/*
 * Gates a command on who issued it. A predicate over the session's issuer decides, and a rejection
 * runs the fail consumer only when the session type asks for it. The predicate is also exposed
 * directly through checkIssuer, and the builder sets it to accept everyone by default.
 */
package ru.telberel.benioapi.command.availability;

import java.util.function.Consumer;
import java.util.function.Predicate;

import ru.telberel.benioapi.command.issuer.CommandIssuer;
import ru.telberel.benioapi.command.session.Session;
import ru.telberel.benioapi.command.session.SessionType;

public class IssuerAvailability<I extends CommandIssuer<?>, U extends Session<I>>
    extends SimpleCommandAvailability<I, U> {

    private final Predicate<? super I> issuerPredicate;

    protected IssuerAvailability(Consumer<? super U> onFailConsumer, Predicate<? super I> issuerPredicate,
                                 SessionType specifiedSessionType) {
        super(onFailConsumer, specifiedSessionType);
        this.issuerPredicate = issuerPredicate;
    }

    @Override
    protected boolean isAvailable(U session) {
        if (checkIssuer(session.getIssuer())) {
            return true;
        }
        // The result is false either way; only the message or handler is skipped.
        if (session.getType().isNeedFailConsumer()) {
            onFailConsumer.accept(session);
        }
        return false;
    }

    /**
     * Bypasses the session type filter in checkSession and never runs the fail consumer.
     */
    public boolean checkIssuer(I issuer) {
        return issuerPredicate.test(issuer);
    }

    public static class Builder<I extends CommandIssuer<?>, U extends Session<I>>
        extends SimpleCommandAvailability.Builder<Builder<I, U>, I, U> {

        private Predicate<? super I> issuerPredicate = issuer -> true;

        Builder() {
        }

        public Builder<I, U> filter(Predicate<? super I> issuerPredicate) {
            this.issuerPredicate = issuerPredicate;
            return this;
        }

        Predicate<? super I> getIssuerPredicate() {
            return issuerPredicate;
        }
    }
}
