/*
 * Subcommand session for usage hints, always of type USAGE, with an empty argument array and the
 * given parent.
 */
package ru.telberel.benioapi.command.session;

import ru.telberel.benioapi.command.issuer.CommandIssuer;

public class SubcommandUsageSession<I extends CommandIssuer<?>, P extends CommandIssuer<?>> extends SimpleSubcommandSession<I, P> {

    public SubcommandUsageSession(I issuer, String label, CommandSession<P> parentSession) {
        super(issuer, new String[0], label, parentSession, SessionType.USAGE);
    }

}
