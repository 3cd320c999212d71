package ru.telberel.benioapi.command.session;

import ru.telberel.benioapi.command.issuer.CommandIssuer;

/**
 * {@link Session} сабкоманды, знающий о родительском {@link CommandSession}.
 *
 * @param <I> {@link CommandIssuer}, исполнивший команду
 * @param <P> {@link CommandIssuer} родительского {@link CommandSession}
 */
public interface SubcommandSession<I extends CommandIssuer<?>, P extends CommandIssuer<?>> extends Session<I> {

    /**
     * Typed by the parent's issuer, which can differ from this session's issuer after remapping.
     */
    CommandSession<P> getParentSession();

}
