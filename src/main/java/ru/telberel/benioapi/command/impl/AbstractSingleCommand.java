/*
 * A command with one executable strategy. Its usage message defaults to the command's base syntax.
 */
package ru.telberel.benioapi.command.impl;

import ru.telberel.benioapi.command.issuer.CommandIssuer;
import ru.telberel.benioapi.command.session.CommandSession;

public abstract class AbstractSingleCommand<I extends CommandIssuer<?>, S extends AbstractSingleCommand.ExecutingStrategy<I, S>> extends AbstractBenioCommand<I, S> {

    protected AbstractSingleCommand(String label, S executingStrategy) {
        super(label, executingStrategy);

        // The method reference defers getBaseSyntax until usage is shown, so it is not called
        // during construction.
        executingStrategy.usage(CommandHelper.msgUsage(this::getBaseSyntax));
    }

    protected static abstract class ExecutingStrategy<I extends CommandIssuer<?>, S extends AbstractSingleCommand.ExecutingStrategy<I, S>> extends SingleExecutableStrategy<I, S, CommandSession<I>> {

    }

    protected static final class FinalExecutingStrategy<I extends CommandIssuer<?>> extends AbstractSingleCommand.ExecutingStrategy<I, FinalExecutingStrategy<I>> {

        /**
         * A package-private constructor limits instantiation to this package.
         */
        FinalExecutingStrategy() {

        }

    }

}
