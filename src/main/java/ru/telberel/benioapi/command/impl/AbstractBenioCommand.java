/*
 * Registers a command with Bukkit's command map and connects Bukkit's execute and tab-complete
 * callbacks to the shared executable logic. For each call, the strategy's issuer mapper turns the
 * CommandSender into an issuer. Only when that succeeds is a SimpleCommandSession built and passed
 * through the availability checks. Aliases and the issuer mapper come from the strategy, so they
 * must be set before register is called.
 */
package ru.telberel.benioapi.command.impl;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

import ru.telberel.benioapi.BenioPlugin;
import ru.telberel.benioapi.command.BenioCommand;
import ru.telberel.benioapi.command.issuer.CommandIssuer;
import ru.telberel.benioapi.command.session.CommandSession;
import ru.telberel.benioapi.command.session.SessionType;
import ru.telberel.benioapi.command.session.SimpleCommandSession;
import ru.telberel.benioapi.util.CommandMapUtils;

public abstract class AbstractBenioCommand<I extends CommandIssuer<?>, S extends AbstractExecutable.ExecutingStrategy<I, S, CommandSession<I>>> extends AbstractExecutable<I, S, CommandSession<I>> implements BenioCommand<I> {

    private final S executingStrategy;

    protected AbstractBenioCommand(String label, S executingStrategy) {
        super(label);
        this.executingStrategy = executingStrategy;
    }

    @Override
    public final void register(BenioPlugin plugin) {
        // The label is also the fallback prefix for the command map. The base syntax becomes
        // Bukkit's usage message.
        CommandMapUtils.getMap().register(this.getLabel(), new Command(this.getLabel(), "BenioApi command", this.getBaseSyntax(), this.executingStrategy.getAliases()) {
            @Override
            public boolean execute(CommandSender sender, String label, String[] args) {
                AbstractBenioCommand.this.getIssuerMapper().createSession(sender)
                        .needFailConsumer()
                        .transform()
                        .ifPresent(issuer -> AbstractBenioCommand.this.tryExecute(new SimpleCommandSession<>(issuer, args, label, SessionType.EXECUTE)));
                // Returning true always stops Bukkit from printing the usage message itself, even
                // when no issuer could be mapped.
                return true;
            }

            @Override
            public List<String> tabComplete(CommandSender sender, String alias, String[] args) throws IllegalArgumentException {
                // If an issuer is mapped, its result is returned, which is null when an issuer
                // availability fails. If no issuer is mapped, Bukkit's default completion is used.
                return AbstractBenioCommand.this.getIssuerMapper().createSession(sender)
                        .transform()
                        .map(issuer -> AbstractBenioCommand.this.tryTabComplete(new SimpleCommandSession<>(issuer, args, alias, SessionType.TAB_COMPLETE)))
                        .orGet(() -> super.tabComplete(sender, alias, args));
            }
        });
        // The strategy's hook runs only after the command is in the map.
        this.executingStrategy().onCommandRegister();
    }

    @Override
    public String getBaseSyntax() {
        return "/" + this.getLabel();
    }

    @Override
    protected S executingStrategy() {
        return executingStrategy;
    }

}
