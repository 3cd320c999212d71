/*
 * Standalone player command: the constructor sets the player issuer mapper, and the final session
 * methods unwrap the PlayerIssuer to the Bukkit Player before calling the subclass hooks.
 */
package ru.telberel.benioapi.command.impl;

import java.util.List;

import org.bukkit.entity.Player;

import ru.telberel.benioapi.command.issuer.IssuerMappers;
import ru.telberel.benioapi.command.issuer.PlayerIssuer;
import ru.telberel.benioapi.command.session.CommandSession;

public abstract class PlayerSingleCommand extends AbstractSingleCommand<PlayerIssuer, AbstractSingleCommand.FinalExecutingStrategy<PlayerIssuer>> {

    protected PlayerSingleCommand(String label) {
        super(label, new AbstractSingleCommand.FinalExecutingStrategy<>());
        executingStrategy().issuerMapper(IssuerMappers.playerMapper());
    }

    @Override
    public final void execute(CommandSession<PlayerIssuer> session) {
        execute(session.getIssuer().getHandle(), session.getArgs(), session.getLabel());
    }

    @Override
    public final List<String> tabComplete(CommandSession<PlayerIssuer> session) {
        return tabComplete(session.getIssuer().getHandle(), session.getArgs());
    }

    protected abstract void execute(Player player, String[] args, String label);

    /**
     * Returns null unless overridden; subclasses give suggestions here, since the session-level
     * method is final.
     */
    protected List<String> tabComplete(Player player, String[] args) {
        return null;
    }
}
