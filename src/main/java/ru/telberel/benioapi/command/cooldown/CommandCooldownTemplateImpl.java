/*
 * Holds the three functions chosen in CommandCooldownTemplateBuilder and answers each template
 * call by passing the session to the matching one. It is package-private, so it is created only
 * through the builder.
 */
package ru.telberel.benioapi.command.cooldown;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;

import ru.telberel.benioapi.command.issuer.CommandIssuer;
import ru.telberel.benioapi.command.session.Session;
import ru.telberel.benioapi.util.cooldown.Cooldown;
import ru.telberel.benioapi.util.temporal.Temporal;

class CommandCooldownTemplateImpl<I extends CommandIssuer<?>, U extends Session<I>> implements CommandCooldownTemplate<I, U> {

    /**
     * Takes the session and returns the cooldown length. Depending on the builder call used, it
     * may ignore the session.
     */
    private final Function<? super U, ? extends Temporal> timeFactory;
    private final Predicate<? super U> needApplyPredicate;
    private final BiConsumer<? super U, ? super Cooldown> onExecuteWhenCooldownConsumer;

    CommandCooldownTemplateImpl(Function<? super U, ? extends Temporal> timeFactory,
                                Predicate<? super U> needApplyPredicate,
                                BiConsumer<? super U, ? super Cooldown> onExecuteWhenCooldownConsumer) {
        this.timeFactory = timeFactory;
        this.needApplyPredicate = needApplyPredicate;
        this.onExecuteWhenCooldownConsumer = onExecuteWhenCooldownConsumer;
    }

    @Override
    public boolean needApply(U session) {
        return this.needApplyPredicate.test(session);
    }

    @Override
    public Temporal getTime(U session) {
        return this.timeFactory.apply(session);
    }

    @Override
    public void onExecuteWhenCooldown(U session, Cooldown cooldown) {
        // This is called with the active Cooldown, whose remaining time the default consumer
        // reports.
        this.onExecuteWhenCooldownConsumer.accept(session, cooldown);
    }

}
