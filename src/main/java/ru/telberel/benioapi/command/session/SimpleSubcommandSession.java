/*
 * Subcommand session that keeps a reference to its parent command session and builds its syntax
 * from both labels.
 */
package ru.telberel.benioapi.command.session;

import ru.telberel.benioapi.command.issuer.CommandIssuer;

public class SimpleSubcommandSession<I extends CommandIssuer<?>, P extends CommandIssuer<?>> extends AbstractSession<I>
        implements SubcommandSession<I, P> {

    private final CommandSession<P> parentSession;

    public SimpleSubcommandSession(I issuer, String[] args, String label, CommandSession<P> parentSession,
                                   SessionType type) {
        super(issuer, args, label, type);
        this.parentSession = parentSession;
    }

    @Override
    public CommandSession<P> getParentSession() {
        return parentSession;
    }

    @Override
    public String getSyntax() {
        // Parent label "kit" and own label "give" give "/kit give". Only the immediate parent's
        // label is included.
        return "/" + parentSession.getLabel() + " " + getLabel();
    }

}
