/*
 * Holds a command's label and runs sessions through the availability checks kept in its executing
 * strategy. Subclasses supply the strategy, and the strategy also provides the issuer mapper.
 * Execution needs every availability to pass. Tab completion checks only the issuer-related ones.
 */
package ru.telberel.benioapi.command.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.telberel.benioapi.command.Executable;
import ru.telberel.benioapi.command.availability.CommandAvailability;
import ru.telberel.benioapi.command.availability.IssuerAvailability;
import ru.telberel.benioapi.command.issuer.CommandIssuer;
import ru.telberel.benioapi.command.issuer.IssuerMapper;
import ru.telberel.benioapi.command.session.Session;

public abstract class AbstractExecutable<I extends CommandIssuer<?>, S extends AbstractExecutable.ExecutingStrategy<I, S, U>, U extends Session<I>> implements Executable<I, U> {

    private final String label;

    protected AbstractExecutable(String label) {
        this.label = label;
    }

    /**
     * allMatch stops at the first failing availability, so later checks do not run. An empty list
     * counts as available. When a check fails, nothing is executed here.
     */
    protected final void tryExecute(U session) {
        boolean available = this.executingStrategy().getAvailabilities()
                .stream()
                .allMatch(availability -> availability.checkSession(session));

        if (available) {
            this.execute(session);
        }
    }

    /**
     * Only IssuerAvailability checks apply here, so argument-based checks never block completion.
     * null is returned when they fail.
     */
    protected final List<String> tryTabComplete(U session) {
        if (this.checkIssuerAvailabilities(session)) {
            return this.tabComplete(session);
        }

        return null;
    }

    protected final boolean checkIssuerAvailabilities(U session) {
        return this.executingStrategy().getAvailabilities().stream()
                .filter(IssuerAvailability.class::isInstance)
                .allMatch(availability -> availability.checkSession(session));
    }

    @Override
    public final String getLabel() {
        return this.label;
    }

    @Override
    public final IssuerMapper<I> getIssuerMapper() {
        return this.executingStrategy().getIssuerMapper();
    }

    protected abstract S executingStrategy();


    /**
     * S is the concrete subclass's own type, so each setter can return it for chaining. The
     * unchecked casts hold only if subclasses pass themselves as S.
     */
    protected static abstract class ExecutingStrategy<I extends CommandIssuer<?>, S extends ExecutingStrategy<I, S, U>, U extends Session<I>> {

        /**
         * Availabilities are checked in the order they were added.
         */
        private final List<CommandAvailability<I, U>> availabilities = new ArrayList<>();
        private final List<String> aliases = new ArrayList<>();
        /**
         * This stays null until issuerMapper is called.
         */
        private IssuerMapper<I> issuerMapper;

        public S addAvailability(CommandAvailability<I, U> availability) {
            this.availabilities.add(availability);
            // noinspection unchecked
            return (S) this;
        }

        public S issuerMapper(IssuerMapper<I> issuerMapper) {
            this.issuerMapper = issuerMapper;
            // noinspection unchecked
            return (S) this;
        }

        /**
         * Each call appends to the list, so aliases add up across calls and duplicates are kept.
         */
        public S aliases(String... aliases) {
            this.aliases.addAll(Arrays.asList(aliases));
            // noinspection unchecked
            return (S) this;
        }

        protected void onCommandRegister() {
        }

        List<CommandAvailability<I, U>> getAvailabilities() {
            return availabilities;
        }

        IssuerMapper<I> getIssuerMapper() {
            return this.issuerMapper;
        }

        List<String> getAliases() {
            return aliases;
        }

    }

}
