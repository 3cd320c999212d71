/*
 * Dispatches a top-level command to subcommands chosen by their first argument, and builds tab
 * completion from the same list. The parent's FinalExecutingStrategy holds the subcommands in the
 * order they were added. It also holds handlers for no arguments, for an unknown first argument
 * and for unknown tab completion. On execution or completion the parent lowercases the first
 * argument and finds the first subcommand whose label or alias matches. That subcommand then
 * builds a child session with its own issuer mapper before anything runs. Subcommands are inner
 * classes, so each instance belongs to one parent and puts that parent's label in its usage text.
 */
package ru.telberel.benioapi.command.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.telberel.benioapi.command.BenioCommand;
import ru.telberel.benioapi.command.Executable;
import ru.telberel.benioapi.command.issuer.CommandIssuer;
import ru.telberel.benioapi.command.issuer.GeneralIssuer;
import ru.telberel.benioapi.command.issuer.IssuerMappers;
import ru.telberel.benioapi.command.issuer.PlayerIssuer;
import ru.telberel.benioapi.command.session.CommandSession;
import ru.telberel.benioapi.command.session.SessionType;
import ru.telberel.benioapi.command.session.SimpleSubcommandSession;
import ru.telberel.benioapi.command.session.SubcommandSession;
import ru.telberel.benioapi.command.session.SubcommandUsageSession;
import ru.telberel.benioapi.util.optional.BeniOptional;

public abstract class ParentCommand extends AbstractBenioCommand<GeneralIssuer, ParentCommand.FinalExecutingStrategy> {

    protected ParentCommand(String label) {
        super(label, new FinalExecutingStrategy());

        // Defaults: any issuer is accepted through the general mapper, and no arguments shows the
        // help. An unknown first argument sends a fixed notice and then the help. Subclasses can
        // replace these handlers through executingStrategy() in their own constructors.
        executingStrategy()
                .issuerMapper(IssuerMappers.generalMapper())
                .noArgsHandling(this::sendHelp)
                .unknownArgExecuting(session -> {
                    session.getIssuer().sendMessage("§7Неизвестная подкоманда! Список доступных:");
                    sendHelp(session);
                });
    }

    @Override
    public final void execute(CommandSession<GeneralIssuer> session) {
        // An empty argument array goes straight to the no-args handler and never reaches
        // subcommand lookup.
        if (session.getArgs().length == 0) {
            executingStrategy().getNoArgsHandling().accept(session);
            return;
        }

        // Lowercased once here so is() can compare labels against it directly. When several
        // subcommands match, the one added first wins because findFirst follows list order.
        String arg = session.getArgs()[0].toLowerCase();
        BeniOptional.fromJavaUtil(executingStrategy().getSubcommands().stream()
                        .filter(subcommand -> subcommand.is(arg))
                        .findFirst())
                .ifPresent(subcommand -> subcommand.tryExecuteFromParent(session))
                .orElse(() -> executingStrategy().getUnknownArgExecuting().accept(session));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final List<String> tabComplete(CommandSession<GeneralIssuer> session) {
        // Only subcommands that opted into parent completion and whose checks pass for this issuer
        // are offered or delegated to. Hidden ones can still be run through execute.
        List<AbstractSubcommand<? extends CommandIssuer<?>, ? extends SubcommandExecutingStrategy>> availableSubcommands = executingStrategy().getSubcommands().stream()
                .filter(subcommand -> subcommand.executingStrategy().isNeedAddToParentTabComplete())
                .filter(subcommand -> subcommand.availableForParent(session))
                .collect(Collectors.toList());

        Stream<String> availableSubcommandLabels = availableSubcommands.stream().map(Executable::getLabel);

        String[] args = session.getArgs();
        // A blank first argument is treated like no argument and lists every offered label.
        // Aliases are never listed here, only labels.
        if (args.length == 0 || args[0].equals("")) {
            return availableSubcommandLabels.collect(Collectors.toList());
        }

        String arg = args[0].toLowerCase();
        // While the first word is still being typed, labels are filtered by prefix. With labels
        // give and help, typing Gi becomes gi and yields only give.
        if (args.length == 1) {
            return availableSubcommandLabels
                    .filter(s -> s.startsWith(arg))
                    .collect(Collectors.toList());
        }

        // With more words, completion goes to the matching offered subcommand. If none matches,
        // the unknown-argument function runs, and it returns null unless replaced.
        return availableSubcommands.stream()
                .filter(subcommand -> subcommand.is(arg))
                .findFirst()
                .map(subcommand -> subcommand.tryTabCompleteByParent(session))
                .orElseGet(() -> executingStrategy().getUnknownArgTabCompleting().apply(session));
    }

    /**
     * Each subcommand prints its usage only if the issuer maps to its issuer type and passes its
     * checks, so the help list can differ per sender.
     */
    protected void sendHelp(CommandSession<GeneralIssuer> session) {
        executingStrategy().getSubcommands().forEach(subcommand -> subcommand.sendUsageFromParent(session));
    }

    /**
     * Base for subcommands; being an inner class ties each instance to the enclosing parent, which
     * getParent returns.
     */
    public abstract class AbstractSubcommand<T extends CommandIssuer<?>, S extends SubcommandExecutingStrategy<T, S>> extends AbstractExecutable<T, S, SubcommandSession<T, GeneralIssuer>> implements BenioCommand.Subcommand<GeneralIssuer, T> {
        private final S executingStrategy;

        protected AbstractSubcommand(String label, S executingStrategy) {
            super(label);
            this.executingStrategy = executingStrategy;

            // Default usage handler prints the base syntax; a later usage() call on the strategy
            // replaces it.
            executingStrategy.usage(session -> sendUsage(session.getIssuer()));
        }

        private void tryExecuteFromParent(CommandSession<GeneralIssuer> parentSession) {
            // The lowercased first argument becomes the child session's label. If the mapper
            // cannot produce this subcommand's issuer type, no child is created and nothing runs.
            parentSession.createChild(parentSession.getArgs()[0].toLowerCase(), getIssuerMapper())
                    .ifPresent(this::tryExecute);
        }

        private List<String> tryTabCompleteByParent(CommandSession<GeneralIssuer> parentSession) {
            // Yields null when the issuer cannot be mapped to this subcommand's issuer type.
            return parentSession.createChild(parentSession.getArgs()[0].toLowerCase(), getIssuerMapper())
                    .map(this::tryTabComplete)
                    .orNull();
        }

        private boolean availableForParent(CommandSession<GeneralIssuer> parentSession) {
            // Builds a throwaway tab-complete session with empty arguments just to run the
            // availability checks for this issuer.
            return getIssuerMapper().createSession(parentSession.getIssuer())
                    .transform()
                    .map(issuer -> new SimpleSubcommandSession<>(issuer, new String[0], getLabel(), parentSession, SessionType.TAB_COMPLETE))
                    .filter(this::checkIssuerAvailabilities)
                    .isPresent();
        }

        private void sendUsageFromParent(CommandSession<GeneralIssuer> parentSession) {
            // A usage-type session goes through the same availability checks, so only issuers
            // passing them see this usage line.
            getIssuerMapper().createSession(parentSession.getIssuer())
                    .transform()
                    .map(issuer -> new SubcommandUsageSession<>(issuer, getLabel(), parentSession))
                    .filter(this::checkIssuerAvailabilities)
                    .ifPresent(session -> executingStrategy().getUsageConsumer().accept(session));
        }

        @Override
        public final BenioCommand<GeneralIssuer> getParent() {
            return ParentCommand.this;
        }

        @Override
        public final boolean is(String arg) {
            // Callers pass an already lowercased argument, so the label is lowercased to match;
            // aliases are compared ignoring case instead.
            return getLabel().toLowerCase().equals(arg)
                    || executingStrategy().getAliases().stream().anyMatch(arg::equalsIgnoreCase);
        }

        @Override
        public final String getBaseSyntax() {
            // For a parent labeled kit and a subcommand labeled give this yields /kit give.
            return "/" + getParent().getLabel() + " " + getLabel();
        }

        @Override
        protected final S executingStrategy() {
            return executingStrategy;
        }

        @Deprecated
        public void sendUsage(T issuer) {
            issuer.sendMessage(getBaseSyntax());
        }
    }

    /**
     * Adds the parent tab-completion switch to the single-executable strategy; the self type S
     * lets fluent setters return the concrete strategy.
     */
    protected abstract class SubcommandExecutingStrategy<T extends CommandIssuer<?>, S extends SubcommandExecutingStrategy<T, S>> extends SingleExecutableStrategy<T, S, SubcommandSession<T, GeneralIssuer>> {
        /**
         * True by default; false hides the subcommand from the parent's completion lists, but it
         * still runs by label or alias.
         */
        private boolean needAddToParentTabComplete = true;

        public S needAddToParentTabComplete(boolean needAddToTabComplete) {
            this.needAddToParentTabComplete = needAddToTabComplete;
            //noinspection unchecked
            return (S) this;
        }

        boolean isNeedAddToParentTabComplete() {
            return needAddToParentTabComplete;
        }
    }

    /**
     * Closes the self-referencing type parameter so subcommands can use a ready-made strategy
     * without declaring their own subclass.
     */
    protected final class FinalSubcommandExecutingStrategy<I extends CommandIssuer<?>> extends SubcommandExecutingStrategy<I, FinalSubcommandExecutingStrategy<I>> {

        public FinalSubcommandExecutingStrategy() {
            super();
        }
    }

    /**
     * Subcommand wired to the general issuer mapper. Sessions are unwrapped to the underlying
     * CommandSender, and both hooks default to doing nothing and returning null.
     */
    public abstract class GeneralSubcommand extends AbstractSubcommand<GeneralIssuer, FinalSubcommandExecutingStrategy<GeneralIssuer>> {

        protected GeneralSubcommand(String label) {
            super(label, new FinalSubcommandExecutingStrategy<>());
            executingStrategy().issuerMapper(IssuerMappers.generalMapper());
        }

        @Override
        public void execute(SubcommandSession<GeneralIssuer, GeneralIssuer> session) {
            execute(session.getIssuer().getHandle(), session.getArgs(), session.getLabel());
        }


        @Override
        public List<String> tabComplete(SubcommandSession<GeneralIssuer, GeneralIssuer> session) {
            return tabComplete(session.getIssuer().getHandle(), session.getArgs());
        }

        protected void execute(CommandSender sender, String[] args, String label) {

        }

        protected List<String> tabComplete(CommandSender sender, String[] args) {
            return null;
        }
    }

    /**
     * Subcommand wired to the player issuer mapper, so the hooks receive a Player. execute must be
     * implemented, completion defaults to null, and the session-level completion is final.
     */
    public abstract class PlayerSubcommand extends AbstractSubcommand<PlayerIssuer, FinalSubcommandExecutingStrategy<PlayerIssuer>> {

        protected PlayerSubcommand(String label) {
            super(label, new FinalSubcommandExecutingStrategy<>());
            executingStrategy().issuerMapper(IssuerMappers.playerMapper());
        }

        @Override
        public void execute(SubcommandSession<PlayerIssuer, GeneralIssuer> session) {
            execute(session.getIssuer().getHandle(), session.getArgs(), session.getLabel());
        }

        @Override
        public final List<String> tabComplete(SubcommandSession<PlayerIssuer, GeneralIssuer> session) {
            return tabComplete(session.getIssuer().getHandle(), session.getArgs());
        }

        protected abstract void execute(Player player, String[] args, String label);

        protected List<String> tabComplete(Player player, String[] args) {
            return null;
        }
    }
    /**
     * Parent-level strategy; its subcommand list keeps insertion order, which decides both match
     * priority and help order.
     */
    protected static class FinalExecutingStrategy extends AbstractExecutable.ExecutingStrategy<GeneralIssuer, ParentCommand.FinalExecutingStrategy, CommandSession<GeneralIssuer>> {
        private final List<AbstractSubcommand<? extends CommandIssuer<?>, ? extends SubcommandExecutingStrategy>> subcommands = new ArrayList<>();
        private Consumer<CommandSession<GeneralIssuer>> noArgsHandling;
        private Consumer<CommandSession<GeneralIssuer>> unknownArgExecuting;
        /**
         * Defaults to a function returning null, so an unknown subcommand gets no suggestions of
         * its own.
         */
        private Function<CommandSession<GeneralIssuer>, List<String>> unknownArgTabCompleting = session -> null;

        public FinalExecutingStrategy() {
        }

        public ParentCommand.FinalExecutingStrategy withSubcommand(AbstractSubcommand<? extends CommandIssuer<?>, ? extends SubcommandExecutingStrategy> subcommand) {
            subcommands.add(subcommand);
            return this;
        }

        /**
         * When needRegister is false the subcommand is not added, so it is neither matched nor
         * listed.
         */
        public ParentCommand.FinalExecutingStrategy withSubcommand(AbstractSubcommand<? extends CommandIssuer<?>, ? extends SubcommandExecutingStrategy> subcommand, boolean needRegister) {
            if (needRegister) {
                subcommands.add(subcommand);
            }
            return this;
        }

        public FinalExecutingStrategy noArgsHandling(Consumer<CommandSession<GeneralIssuer>> noArgsHandling) {
            this.noArgsHandling = noArgsHandling;
            return this;
        }

        public ParentCommand.FinalExecutingStrategy unknownArgExecuting(Consumer<CommandSession<GeneralIssuer>> unknownArgExecuting) {
            this.unknownArgExecuting = unknownArgExecuting;
            return this;
        }

        public FinalExecutingStrategy unknownArgTabCompleting(Function<CommandSession<GeneralIssuer>, List<String>> unknownArgTabCompleting) {
            this.unknownArgTabCompleting = unknownArgTabCompleting;
            return this;
        }

        @Override
        protected void onCommandRegister() {
            // Forwards registration to the strategy of every subcommand added so far, so each
            // installs its own setup such as the cooldown check. A subcommand added after this
            // call is not reached by it.
            subcommands.forEach(subcommand -> subcommand.executingStrategy().onCommandRegister());
        }

        List<AbstractSubcommand<? extends CommandIssuer<?>, ? extends SubcommandExecutingStrategy>> getSubcommands() {
            // Returns the live list itself, not a copy.
            return subcommands;
        }

        Consumer<CommandSession<GeneralIssuer>> getNoArgsHandling() {
            return noArgsHandling;
        }

        Consumer<CommandSession<GeneralIssuer>> getUnknownArgExecuting() {
            return unknownArgExecuting;
        }

        Function<CommandSession<GeneralIssuer>, List<String>> getUnknownArgTabCompleting() {
            return unknownArgTabCompleting;
        }
    }
}
