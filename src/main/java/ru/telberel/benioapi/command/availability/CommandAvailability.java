/*
 * A single check run against a session, returning whether the command may go ahead for it.
 */
package ru.telberel.benioapi.command.availability;

import ru.telberel.benioapi.command.issuer.CommandIssuer;
import ru.telberel.benioapi.command.session.Session;

public interface CommandAvailability<I extends CommandIssuer<?>, U extends Session<I>> {
    boolean checkSession(U session);
}
