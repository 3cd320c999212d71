/*
 * Message contract with overloads that adapt command issuers, GUI users and the mixin user to the
 * underlying CommandSender or Player before delegating to the abstract send, action-bar and title
 * methods. Chat goes to any CommandSender, while the action bar and title need a Player.
 * BroadcastSession sends to many players at once, and TempShowSession sets a start action, an end
 * action and a delay in ticks for tempShow.
 */
package ru.telberel.benioapi.config.msg;

import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.telberel.benioapi.command.issuer.CommandIssuer;
import ru.telberel.benioapi.command.issuer.PlayerIssuer;
import ru.telberel.benioapi.gui.template.issuer.GuiAndCommandUserMixin;
import ru.telberel.benioapi.gui.template.issuer.GuiUser;
import ru.telberel.benioapi.item.ItemBuilder;
import ru.telberel.benioapi.util.optional.BeniOptional;

public interface Message {

	/**
	 * Takes a CommandSender, so console and other non-player senders can receive chat messages,
	 * unlike the action bar and title methods.
	 */
	void send(CommandSender sender);

	default void send(CommandIssuer<?> issuer) {
		send(issuer.getHandle());
	}

	default void send(GuiUser guiUser) {
		send(guiUser.getPlayer());
	}

	default void send(GuiAndCommandUserMixin user) {
		send(user.getPlayer());
	}

	void sendActionBar(Player player);

	default void sendActionBar(CommandIssuer<Player> playerIssuer) {
		sendActionBar(playerIssuer.getHandle());
	}

	default void sendActionBar(GuiUser guiUser) {
		sendActionBar(guiUser.getPlayer());
	}

	default void sendActionBar(GuiAndCommandUserMixin user) {
		sendActionBar(user.getPlayer());
	}

	void sendTitle(Player player, int fadeIn, int stay, int fadeOut);

	default void sendTitle(Player player) {
		// Defaults in ticks are 10 fade-in, 70 stay and 20 fade-out, matching broadcastTitle()
		// below.
		sendTitle(player, 10, 70, 20);
	}

	default void sendTitle(CommandIssuer<Player> playerIssuer, int fadeIn, int stay, int fadeOut){
		sendTitle(playerIssuer.getHandle(), fadeIn, stay, fadeOut);
	}

	default void sendTitle(CommandIssuer<Player> playerIssuer) {
		sendTitle(playerIssuer.getHandle());
	}

	default void sendTitle(GuiUser guiUser, int fadeIn, int stay, int fadeOut) {
		sendTitle(guiUser.getPlayer(), fadeIn, stay, fadeOut);
	}

	default void sendTitle(GuiUser guiUser) {
		sendTitle(guiUser.getPlayer());
	}

	default void sendTitle(GuiAndCommandUserMixin user, int fadeIn, int stay, int fadeOut) {
		sendTitle(user.getPlayer(), fadeIn, stay, fadeOut);
	}

	default void sendTitle(GuiAndCommandUserMixin user) {
		sendTitle(user.getPlayer());
	}

	BroadcastSession broadcastSession();

	void tempShow(TempShowSession session);

	List<String> getLines();

	String getJoinedLines();

	String asSingleLine();

	void addToMetaBuilder(ItemBuilder.ItemMetaBuilder<?> builder);

	/**
	 * Fluent recipient setup followed by one terminal broadcast call; set methods replace the
	 * recipient list and add methods extend it.
	 */
	interface BroadcastSession {

		BroadcastSession withPlayerPredicate(Predicate<? super Player> predicate);

		BroadcastSession setPlayers(Collection<Player> players);

		BroadcastSession setPlayers(Player... players);

		BroadcastSession setPlayerIssuers(Collection<? extends CommandIssuer<Player>> playerIssuers);

		BroadcastSession setPlayerIssuers(CommandIssuer<Player>... playerIssuers);

		BroadcastSession setUsers(Collection<? extends GuiUser> users);

		BroadcastSession setUsers(GuiUser... users);

		BroadcastSession addPlayers(Collection<Player> players);

		BroadcastSession addPlayers(Player... players);

		BroadcastSession addPlayerIssuers(Collection<? extends CommandIssuer<Player>> playerIssuers);

		BroadcastSession addPlayerIssuers(CommandIssuer<Player>... playerIssuers);

		BroadcastSession addUsers(Collection<? extends GuiUser> users);

		BroadcastSession addUsers(GuiUser... users);

		void broadcastChat();

		void broadcastActionBar();

		void broadcastTitle(int fadeIn, int stay, int fadeOut);

		default void broadcastTitle() {
			broadcastTitle(10, 70, 20);
		}
	}

	class TempShowSession {

		/**
		 * No-op defaults, so tempShow works when neither action is set.
		 */
		private Consumer<Message> startAction = m -> {};
		private Consumer<Message> endAction = m -> {};
		private Player player;
		/**
		 * Thirty ticks, about 1.5 seconds at 20 ticks per second.
		 */
		private int durationTicks = 30;

		/**
		 * Instances come only from create(), followed by the fluent setters.
		 */
		private TempShowSession() {}

		public static TempShowSession create() {
			return new TempShowSession();
		}

		public TempShowSession startAction(Consumer<Message> startAction) {
			this.startAction = startAction;
			return this;
		}

		public TempShowSession endAction(Consumer<Message> endAction) {
			this.endAction = endAction;
			return this;
		}

		public TempShowSession endAction(Runnable endAction) {
			// Wraps the Runnable so the message argument is ignored; it replaces any end action
			// set earlier through either overload.
			this.endAction = __ -> endAction.run();
			return this;
		}

		public TempShowSession setDurationSeconds(int durationSeconds) {
			// Converts at 20 ticks per second, so 3 seconds becomes 60 ticks; it overwrites any
			// value from setDurationTicks.
			return setDurationTicks(durationSeconds * 20);
		}

		Consumer<Message> getStartAction() {
			return startAction;
		}

		Consumer<Message> getEndAction() {
			return endAction;
		}

		/**
		 * Wrapped so callers handle the unset case; player stays null until one of the setPlayer
		 * overloads is called.
		 */
		BeniOptional<Player> getPlayer() {
			return BeniOptional.ofNullable(player);
		}

		public TempShowSession setPlayer(Player player) {
			this.player = player;
			return this;
		}

		public TempShowSession setPlayer(PlayerIssuer playerIssuer) {
			return setPlayer(playerIssuer.getHandle());
		}

		int getDurationTicks() {
			return durationTicks;
		}

		/**
		 * tempShow uses this value directly as the scheduler delay in ticks.
		 */
		public TempShowSession setDurationTicks(int durationTicks) {
			this.durationTicks = durationTicks;
			return this;
		}
	}

}
