/*
 * Shared contract for anything run from a session: execution, tab completion, its label and
 * syntax, and the mapper that produces its issuer type.
 */
package ru.telberel.benioapi.command;

import java.util.List;

import ru.telberel.benioapi.command.issuer.CommandIssuer;
import ru.telberel.benioapi.command.issuer.IssuerMapper;
import ru.telberel.benioapi.command.session.Session;

public interface Executable<I extends CommandIssuer<?>, U extends Session<I>> {

    void execute(U session);

    List<String> tabComplete(U session);

    String getLabel();

    String getBaseSyntax();

    IssuerMapper<I> getIssuerMapper();
}
