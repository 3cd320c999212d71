package ru.telberel.benioapi.command.issuer;

import java.util.function.Consumer;
import java.util.function.Function;

import org.bukkit.command.CommandSender;

import ru.telberel.benioapi.util.optional.BeniOptional;

/**
 * <h1>Функция, преобразующая "CommandSender" в {@link CommandIssuer}</h1>
 * <p>
 * На случай неудачного преобразования можно поставить свой {@link Consumer} для {@link CommandSender}.
 * <p>
 * Для начала обработки аргументов команды необходимо создать {@link Session} при помощи {@link #createSession(CommandSender)},
 * в котором уже будет трансформирована команда в {@link CommandIssuer}.
 *
 * @param <I> {@link CommandIssuer}, который должен трансформироваться из {@link CommandSender}
 */
public class IssuerMapper<I extends CommandIssuer<?>> {

    /**
     * Returns an empty BeniOptional when the sender cannot become an I. That empty result is the
     * only path to onFail.
     */
    private final Function<CommandSender, BeniOptional<I>> mapper;
    private final Consumer<CommandSender> onFail;

    public IssuerMapper(Function<CommandSender, BeniOptional<I>> mapper, Consumer<CommandSender> onFail) {
        this.mapper = mapper;
        this.onFail = onFail;
    }

    /**
     * On failure the sender simply receives the given text.
     */
    public IssuerMapper(Function<CommandSender, BeniOptional<I>> mapper, String message) {
        this(mapper, sender -> sender.sendMessage(message));
    }

    public IssuerMapper<I>.Session createSession(CommandSender sender) {
        return new Session(sender);
    }

    /**
     * Maps from the issuer's underlying sender, so an issuer that is already wrapped can be
     * remapped to another issuer type.
     */
    public IssuerMapper<I>.Session createSession(CommandIssuer<?> issuer) {
        return new Session(issuer.getHandle());
    }

    public class Session {

        private final CommandSender sender;
        /**
         * Off by default, so onFail runs only when the caller opts in.
         */
        private boolean needFailConsumer = false;

        private Session(CommandSender sender) {
            this.sender = sender;
        }

        public IssuerMapper<I>.Session needFailConsumer() {
            return needFailConsumer(true);
        }

        public IssuerMapper<I>.Session needFailConsumer(boolean needFailConsumer) {
            this.needFailConsumer = needFailConsumer;
            return this;
        }

        /**
         * Calls the mapper anew on every call. onFail is wired through andIfEmpty and is reached
         * only when needFailConsumer is true.
         */
        public BeniOptional<I> transform() {
            return mapper.apply(sender)
                    .andIfEmpty(() -> {
                        if (needFailConsumer) {
                            onFail.accept(sender);
                        }
                    });
        }

    }

}
