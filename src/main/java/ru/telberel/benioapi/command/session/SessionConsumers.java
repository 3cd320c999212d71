package ru.telberel.benioapi.command.session;

import java.util.function.Consumer;
import java.util.function.Supplier;

import ru.telberel.benioapi.command.issuer.CommandIssuer;

public final class SessionConsumers {

    private SessionConsumers() {
        // Throwing, not just a private constructor, also stops creation through reflection.
        throw new AssertionError("You should not be attempting to instantiate this class.");
    }

    /**
     * Возвращает {@link Consumer} {@link Session}, который передаёт {@link CommandIssuer}
     *
     * @param issuerConsumer {@link Consumer} {@link CommandIssuer}
     * @param <I>            тип {@link CommandIssuer}
     * @param <S>            {@link Session} с {@link CommandIssuer} типа {@link I}
     */
    public static <I extends CommandIssuer<?>, S extends Session<I>> Consumer<S> issuer(Consumer<? super I> issuerConsumer) {
        // The issuer is read each time the consumer runs, not when it is built.
        return session -> issuerConsumer.accept(session.getIssuer());
    }

    /**
     * Возвращает {@link Consumer} {@link Session}, который посылает сообщение для {@link CommandIssuer}
     *
     * @param message сообщение
     * @param <I>     {@link CommandIssuer}
     * @param <S>     {@link Session} с {@link CommandIssuer} типа {@link I}
     */
    public static <I extends CommandIssuer<?>, S extends Session<I>> Consumer<S> msg(String message) {
        return issuer(issuer -> issuer.sendMessage(message));
    }

    /**
     * Возвращает {@link Consumer} {@link Session}, который посылает сообщение для {@link CommandIssuer}
     *
     * @param messageSupplier сообщение изнутри {@link Supplier}
     * @param <I>             {@link CommandIssuer}
     * @param <S>             {@link Session} с {@link CommandIssuer} типа {@link I}
     */
    public static <I extends CommandIssuer<?>, S extends Session<I>> Consumer<S> msgSupplier(Supplier<String> messageSupplier) {
        // The supplier is called on every run, so the text can differ between uses.
        return issuer(issuer -> issuer.sendMessage(messageSupplier.get()));
    }

    /**
     * Возвращает пустой {@link Consumer} {@link Session}
     *
     * @param <I> {@link CommandIssuer}
     * @param <S> {@link Session} с {@link CommandIssuer} типа {@link I}
     */
    public static <I extends CommandIssuer<?>, S extends Session<I>> Consumer<S> empty() {
        // Ignores the session. It serves as a do-nothing default where a Consumer is required.
        return __ -> {
        };
    }

}
