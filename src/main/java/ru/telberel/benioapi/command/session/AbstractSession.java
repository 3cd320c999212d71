/*
 * Holds the issuer, argument array, label and session type shared by the concrete sessions, and
 * exposes them through the Session getters.
 */
package ru.telberel.benioapi.command.session;

import ru.telberel.benioapi.command.issuer.CommandIssuer;

public abstract class AbstractSession<I extends CommandIssuer<?>> implements Session<I> {

    protected final I issuer;
    protected final String[] args;
    protected final String label;
    protected final SessionType type;

    protected AbstractSession(I issuer, String[] args, String label, SessionType type) {
        this.issuer = issuer;
        // The array reference is kept and returned as is, so changes a caller makes to it are
        // visible through getArgs.
        this.args = args;
        this.label = label;
        this.type = type;
    }

    @Override
    public I getIssuer() {
        return issuer;
    }

    @Override
    public String[] getArgs() {
        return args;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public SessionType getType() {
        return type;
    }

    /**
     * Root syntax is the label after a slash, so label "kit" gives "/kit". Subcommand sessions
     * override this.
     */
    @Override
    public String getSyntax() {
        return "/" + getLabel();
    }
}
