/*
 * Static factories that build usage consumers. Each consumer takes the issuer from the session and
 * either passes it on, sends it a message, or does nothing.
 */
package ru.telberel.benioapi.command.impl;

import java.util.function.Consumer;
import java.util.function.Supplier;

import ru.telberel.benioapi.command.issuer.CommandIssuer;
import ru.telberel.benioapi.command.session.Session;

public final class CommandHelper {

    private CommandHelper() {
    }

    public static <I extends CommandIssuer<?>, S extends Session<I>> Consumer<S> issuerUsage(Consumer<? super I> issuerConsumer) {
        return session -> issuerConsumer.accept(session.getIssuer());
    }

    public static <I extends CommandIssuer<?>, S extends Session<I>> Consumer<S> msgUsage(String message) {
        return issuerUsage(issuer -> issuer.sendMessage(message));
    }

    /**
     * The supplier is called each time usage is shown, so the message can change between calls.
     */
    public static <I extends CommandIssuer<?>, S extends Session<I>> Consumer<S> msgUsage(Supplier<String> messageSupplier) {
        return issuerUsage(issuer -> issuer.sendMessage(messageSupplier.get()));
    }

    /**
     * Returns a usage that does nothing, for when no reaction is wanted.
     */
    public static <I extends CommandIssuer<?>, S extends Session<I>> Consumer<S> emptyUsage() {
        return __ -> {
        };
    }

}
