/*
 * Lets a command be written against the plain Bukkit CommandSender. It fixes the issuer type to
 * GeneralIssuer and the mapper to the general one, and it unpacks each session into handle, args
 * and label for the subclass's abstract methods.
 */
package ru.telberel.benioapi.command.impl;

import java.util.List;

import org.bukkit.command.CommandSender;

import ru.telberel.benioapi.command.issuer.GeneralIssuer;
import ru.telberel.benioapi.command.issuer.IssuerMappers;
import ru.telberel.benioapi.command.session.CommandSession;

public abstract class GeneralSingleCommand extends AbstractSingleCommand<GeneralIssuer, AbstractSingleCommand.FinalExecutingStrategy<GeneralIssuer>> {

    protected GeneralSingleCommand(String label) {
        super(label, new FinalExecutingStrategy<>());

        // The mapper is set after the super constructor, before register is called.
        this.executingStrategy().issuerMapper(IssuerMappers.generalMapper());
    }

    @Override
    public final void execute(CommandSession<GeneralIssuer> session) {
        this.execute(session.getIssuer().getHandle(), session.getArgs(), session.getLabel());
    }

    @Override
    public final List<String> tabComplete(CommandSession<GeneralIssuer> session) {
        return this.tabComplete(session.getIssuer().getHandle(), session.getArgs());
    }

    protected abstract void execute(CommandSender sender, String[] args, String label);

    /**
     * By default it returns null, which offers no completions of its own.
     */
    protected List<String> tabComplete(CommandSender sender, String[] args) {
        return null;
    }

}
