package ru.telberel.benioapi.command.session;

import ru.telberel.benioapi.command.issuer.CommandIssuer;
import ru.telberel.benioapi.command.issuer.IssuerMapper;
import ru.telberel.benioapi.util.optional.BeniOptional;

/**
 * <h1>Класс, хранящий в себе необходимые для работы {@link ru.telberel.benioapi.command.Executable} данные</h1>
 * Объекты данного класса будут укорачиваться и/или создаваться до момента заполнения слотов аргументов подкоманды.
 *
 * @param <I> тип {@link CommandIssuer}'a
 */
public interface CommandSession<I extends CommandIssuer<?>> extends Session<I> {

    <T extends CommandIssuer<?>> BeniOptional<? extends SubcommandSession<T, I>> createChild(String arg, IssuerMapper<T> issuerMapper);

}
