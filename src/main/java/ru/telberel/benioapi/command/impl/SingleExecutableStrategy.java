/*
 * Shared setup for a command or subcommand with a single handler: a minimum argument count, a
 * usage handler and an optional per-player cooldown. The argument check becomes an availability at
 * construction. The cooldown check is added only when onCommandRegister runs, and it keeps one
 * cooldown per player UUID. Fluent setters return the self type S so chains keep the concrete
 * strategy type.
 */
package ru.telberel.benioapi.command.impl;

import java.util.UUID;
import java.util.function.Consumer;

import org.bukkit.entity.Player;

import ru.telberel.benioapi.command.availability.CommandAvailabilities;
import ru.telberel.benioapi.command.cooldown.CommandCooldownTemplate;
import ru.telberel.benioapi.command.cooldown.CommandCooldownTemplateBuilder;
import ru.telberel.benioapi.command.issuer.CommandIssuer;
import ru.telberel.benioapi.command.session.Session;
import ru.telberel.benioapi.command.session.SessionType;
import ru.telberel.benioapi.util.cooldown.Cooldown;
import ru.telberel.benioapi.util.cooldown.CooldownBuilder;
import ru.telberel.benioapi.util.cooldown.CooldownMap;
import ru.telberel.benioapi.util.cooldown.CooldownSkeleton;

public abstract class SingleExecutableStrategy<I extends CommandIssuer<?>, S extends AbstractExecutable.ExecutingStrategy<I, S, U>, U extends Session<I>> extends AbstractExecutable.ExecutingStrategy<I, S, U> {
    private final CooldownMap<UUID, Cooldown> cooldownMap = new CooldownMap<>();
    private Consumer<U> usageConsumer;
    private int minArgsLength = 0;
    private CommandCooldownTemplate<I, U> cooldownTemplate;

    protected SingleExecutableStrategy() {
        // minArgsLength is read when the check runs, so later calls apply. With a minimum of 2 and
        // args [a], the check fails and the usage handler gets the session.
        this.addAvailability(CommandAvailabilities.argsAvailability(builder -> {
            builder.filter(args -> args.length >= minArgsLength)
                    .failSessionHandler(session -> usageConsumer.accept(session));
        }));
    }

    @Override
    protected void onCommandRegister() {
        addAvailability(session -> {
            // Tab completion never starts or reads a cooldown, and with no template every session
            // passes.
            if (this.cooldownTemplate != null && session.getType() != SessionType.TAB_COMPLETE) {
                I issuer = session.getIssuer();
                // Non-player issuers, and sessions the template exempts, skip the cooldown.
                if (issuer.getHandle() instanceof Player && this.cooldownTemplate.needApply(session)) {
                    UUID uuid = ((Player) issuer.getHandle()).getUniqueId();
                    // A still-valid cooldown lets the template notify the issuer, then rejects the
                    // session. An absent or expired one is replaced by a fresh cooldown timed by
                    // the template for this session, and the session passes.
                    return this.cooldownMap.get(uuid)
                            .filter(CooldownSkeleton::isValid)
                            .map(cooldown -> {
                                this.cooldownTemplate.onExecuteWhenCooldown(session, cooldown);
                                return false;
                            })
                            .orGet(() -> {
                                Cooldown newCooldown = CooldownBuilder.create()
                                        .setDuration(this.cooldownTemplate.getTime(session))
                                        .buildSimple();
                                this.cooldownMap.put(uuid, newCooldown);

                                return true;
                            });
                }

                return true;
            }

            return true;
        });
    }

    public S minArgsLength(int minArgsLength) {
        this.minArgsLength = minArgsLength;

        //noinspection unchecked
        return (S) this;
    }

    int getMinArgsLength() {
        return minArgsLength;
    }

    public S usage(Consumer<U> usageConsumer) {
        this.usageConsumer = usageConsumer;

        //noinspection unchecked
        return (S) this;
    }

    Consumer<U> getUsageConsumer() {
        return usageConsumer;
    }

    /**
     * Replaces any earlier template and returns the base type, so later chained calls see only
     * this class's methods.
     */
    public SingleExecutableStrategy<I, S, U> cooldown(Consumer<CommandCooldownTemplateBuilder<I, U>> buildingConsumer) {
        CommandCooldownTemplateBuilder<I, U> builder = new CommandCooldownTemplateBuilder<>();
        buildingConsumer.accept(builder);
        this.cooldownTemplate = builder.build();

        return this;
    }

    CommandCooldownTemplate<I, U> getCooldownTemplate() {
        return cooldownTemplate;
    }
}
