/*
 * Gates a command on its argument array. The predicate decides, and on a rejection the fail
 * consumer runs only for session types that ask for it. Instances come from a builder whose
 * predicate accepts any arguments by default.
 */
package ru.telberel.benioapi.command.availability;

import java.util.function.Consumer;
import java.util.function.Predicate;

import ru.telberel.benioapi.command.issuer.CommandIssuer;
import ru.telberel.benioapi.command.session.Session;
import ru.telberel.benioapi.command.session.SessionType;

public class ArgsAvailability<I extends CommandIssuer<?>, U extends Session<I>>
    extends SimpleCommandAvailability<I, U> {

    private final Predicate<? super String[]> argsPredicate;

    protected ArgsAvailability(Consumer<? super U> onFailConsumer, Predicate<? super String[]> argsPredicate,
                               SessionType specifiedSessionType) {
        super(onFailConsumer, specifiedSessionType);
        this.argsPredicate = argsPredicate;
    }

    @Override
    protected boolean isAvailable(U session) {
        if (argsPredicate.test(session.getArgs())) {
            return true;
        }
        // Session types whose isNeedFailConsumer is false still get false back, but no fail
        // message or handler runs for them.
        if (session.getType().isNeedFailConsumer()) {
            onFailConsumer.accept(session);
        }
        return false;
    }

    public static class Builder<I extends CommandIssuer<?>, U extends Session<I>>
        extends SimpleCommandAvailability.Builder<Builder<I, U>, I, U> {

        private Predicate<? super String[]> argsPredicate = args -> true;

        Builder() {}

        public Builder<I, U> filter(Predicate<? super String[]> argsPredicate) {
            // Each call replaces the previous predicate instead of combining with it.
            this.argsPredicate = argsPredicate;
            return this;
        }


        Predicate<? super String[]> getArgsPredicate() {
            return argsPredicate;
        }
    }
}
