/*
 * Marks a command that runs on command sessions and can register itself with a plugin; subcommands
 * expose their parent and match labels.
 */
package ru.telberel.benioapi.command;

import ru.telberel.benioapi.BenioPlugin;
import ru.telberel.benioapi.command.issuer.CommandIssuer;
import ru.telberel.benioapi.command.session.CommandSession;

public interface BenioCommand<I extends CommandIssuer<?>> extends Executable<I, CommandSession<I>> {

	void register(BenioPlugin plugin);

	interface Subcommand<P extends CommandIssuer<?>, I extends CommandIssuer<?>> {

	    BenioCommand<P> getParent();

	    boolean is(String label);
    }
}
