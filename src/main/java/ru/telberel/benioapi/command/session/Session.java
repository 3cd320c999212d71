package ru.telberel.benioapi.command.session;

import ru.telberel.benioapi.command.issuer.CommandIssuer;

/**
 * Обобщённый класс, хранящий в себе необходимые для работы {@link ru.telberel.benioapi.command.Executable} данные.
 *
 * @param <I> {@link CommandIssuer}, исполнивший команду
 */
public interface Session<I extends CommandIssuer<?>> {

    I getIssuer();

    /**
     * For a subcommand these are the parent's args without their first element.
     */
    String[] getArgs();

    String getLabel();

    SessionType getType();

    String getSyntax();

}
