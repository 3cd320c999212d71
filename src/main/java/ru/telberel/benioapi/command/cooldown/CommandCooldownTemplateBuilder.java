/*
 * Collects the three cooldown behaviours as functional values and turns them into an immutable
 * CommandCooldownTemplateImpl. Only the duration must be given. The apply check defaults to always
 * true, and the default cooldown reaction sends the issuer a message. The three time setters write
 * the same field, so whichever is called last decides the duration.
 */
package ru.telberel.benioapi.command.cooldown;

import com.google.common.base.Preconditions;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import ru.telberel.benioapi.command.issuer.CommandIssuer;
import ru.telberel.benioapi.command.session.Session;
import ru.telberel.benioapi.util.cooldown.Cooldown;
import ru.telberel.benioapi.util.temporal.Temporal;
import ru.telberel.benioapi.util.temporal.TemporalUtils;

public class CommandCooldownTemplateBuilder<I extends CommandIssuer<?>, U extends Session<I>> {

    private Function<? super U, ? extends Temporal> timeFactory;
    /**
     * Default: the cooldown applies to every session.
     */
    private Predicate<? super U> needApplyPredicate = __ -> true;
    /**
     * The default message shows the session's syntax and the cooldown's remaining time, formatted
     * by TemporalUtils.
     */
    private BiConsumer<? super U, ? super Cooldown> onExecuteWhenCooldownConsumer = (session, cooldown) -> session.getIssuer().sendMessage(
            String.format("§fВы снова сможете использовать команду §b%s §fчерез %s", session.getSyntax(), TemporalUtils.formatTemporal(cooldown.getRemainingTime())));

    public CommandCooldownTemplateBuilder<I, U> perPlayerTime(Function<? super U, ? extends Temporal> timeFactory) {
        this.timeFactory = timeFactory;
        return this;
    }

    public CommandCooldownTemplateBuilder<I, U> cachedTime(Temporal time) {
        // The same Temporal instance is returned for every session.
        this.timeFactory = __ -> time;
        return this;
    }

    public CommandCooldownTemplateBuilder<I, U> timeSupplier(Supplier<? extends Temporal> timeSupplier) {
        // The supplier is called anew on each getTime, so the duration may differ between calls.
        this.timeFactory = __ -> timeSupplier.get();
        return this;
    }

    public CommandCooldownTemplateBuilder<I, U> needApplyPredicate(Predicate<? super U> needApplyPredicate) {
        this.needApplyPredicate = needApplyPredicate;
        return this;
    }

    public CommandCooldownTemplateBuilder<I, U> onExecuteWhenCooldown(BiConsumer<U, Cooldown> onExecuteWhenCooldownConsumer) {
        this.onExecuteWhenCooldownConsumer = onExecuteWhenCooldownConsumer;
        return this;
    }

    public CommandCooldownTemplate<I, U> build() {
        // Guava's checkState throws IllegalStateException if no time setter was called. The
        // current field values are handed over, so later builder calls do not change an already
        // built template.
        Preconditions.checkState(this.timeFactory != null, "Cooldown time not initialized!");
        return new CommandCooldownTemplateImpl<I, U>(this.timeFactory, this.needApplyPredicate, this.onExecuteWhenCooldownConsumer);
    }

}
