/*
 * Shared base for messages: it implements timed display through the Bukkit scheduler and a
 * broadcast session that gathers recipients, filters them and hands a player stream to the
 * concrete send step. A session starts with the players online when it is created. Set methods
 * replace the recipient collection and add methods append to it. The predicate is applied only
 * when a broadcast runs, so the order of these calls does not change the filtering.
 */
package ru.telberel.benioapi.config.msg;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

import ru.telberel.benioapi.command.issuer.CommandIssuer;
import ru.telberel.benioapi.gui.template.issuer.GuiUser;
import ru.telberel.benioapi.util.CollectionGeneraliser;

abstract class AbstractMessage implements Message {

	private final Plugin plugin;

	AbstractMessage(Plugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public void tempShow(TempShowSession session) {
		// The start action runs at once on the calling thread; the end action is scheduled
		// durationTicks later, for example 30 ticks is about 1.5 seconds at 20 ticks per second.
		session.getStartAction().accept(this);

		plugin.getServer()
			  .getScheduler()
			  .runTaskLater(plugin, () -> session.getEndAction().accept(this), session.getDurationTicks());
	}

	@Override
	public String toString() {
		return asSingleLine();
	}

	static abstract class AbstractBroadcastSession implements BroadcastSession {

		private Collection<Player> players;
		/**
		 * Accept-all default; withPlayerPredicate replaces it rather than combining, so only the
		 * last predicate set takes effect.
		 */
		private Predicate<? super Player> playerPredicate = __ -> true;

		AbstractBroadcastSession() {
			this.players = CollectionGeneraliser.generaliseCollection(Bukkit.getOnlinePlayers());
		}

		@Override
		public BroadcastSession withPlayerPredicate(Predicate<? super Player> predicate) {
			playerPredicate = predicate;
			return this;
		}

		@Override
		public BroadcastSession setPlayers(Collection<Player> players) {
			// Copied into a new list, so later changes to the caller's collection do not affect
			// who receives the message.
			this.players = new ArrayList<>(players);
			return this;
		}

		@Override
		public BroadcastSession setPlayers(Player... players) {
			this.players = Lists.newArrayList(players);
			return this;
		}

		@Override
		public BroadcastSession setPlayerIssuers(Collection<? extends CommandIssuer<Player>> playerIssuers) {
			this.players = playerIssuers.stream()
										.map(CommandIssuer::getHandle)
										.collect(Collectors.toList());
			return this;
		}

		@Override
		@SafeVarargs
		public final BroadcastSession setPlayerIssuers(CommandIssuer<Player>... playerIssuers) {
			this.players = Arrays.stream(playerIssuers)
								 .map(CommandIssuer::getHandle)
								 .collect(Collectors.toList());
			return this;
		}

		@Override
		public BroadcastSession setUsers(Collection<? extends GuiUser> users) {
			this.players = users.stream()
								.map(GuiUser::getPlayer)
								.collect(Collectors.toList());
			return this;
		}

		@Override
		public BroadcastSession setUsers(GuiUser... users) {
			this.players = Arrays.stream(users)
								 .map(GuiUser::getPlayer)
								 .collect(Collectors.toList());
			return this;
		}

		@Override
		public BroadcastSession addPlayers(Collection<Player> players) {
			// No de-duplication: a player added twice appears twice in the stream and receives the
			// message twice.
			this.players.addAll(players);
			return this;
		}

		@Override
		public BroadcastSession addPlayers(Player... players) {
			return addPlayers(Arrays.asList(players));
		}

		@Override
		public BroadcastSession addPlayerIssuers(Collection<? extends CommandIssuer<Player>> playerIssuers) {
			playerIssuers.stream()
						 .map(CommandIssuer::getHandle)
						 .forEach(players::add);
			return this;
		}

		@Override
		@SafeVarargs
		public final BroadcastSession addPlayerIssuers(CommandIssuer<Player>... playerIssuers) {
			Arrays.stream(playerIssuers)
				  .map(CommandIssuer::getHandle)
				  .forEach(players::add);
			return this;
		}

		@Override
		public BroadcastSession addUsers(Collection<? extends GuiUser> users) {
			users.stream()
				 .map(GuiUser::getPlayer)
				 .forEach(players::add);
			return this;
		}

		@Override
		public BroadcastSession addUsers(GuiUser... users) {
			Arrays.stream(users)
				  .map(GuiUser::getPlayer)
				  .forEach(players::add);
			return this;
		}

		@Override
		public void broadcastChat() {
			broadcastChat(getPlayers());
		}

		@Override
		public void broadcastActionBar() {
			broadcastActionBar(getPlayers());
		}

		@Override
		public void broadcastTitle(int fadeIn, int stay, int fadeOut) {
			broadcastTitle(getPlayers(), fadeIn, stay, fadeOut);
		}

		@Override
		public void broadcastTitle() {
			// Title timings are in ticks: 10, 70 and 20 give half a second of fade-in, 3.5 seconds
			// on screen and one second of fade-out.
			broadcastTitle(getPlayers(), 10, 70, 20);
		}

		/**
		 * A new filtered stream is built for each broadcast, since a stream can be consumed only
		 * once.
		 */
		private Stream<Player> getPlayers() {
			return players.stream().filter(playerPredicate);
		}

		abstract void broadcastChat(Stream<Player> players);

		abstract void broadcastActionBar(Stream<Player> players);

		abstract void broadcastTitle(Stream<Player> players, int fadeIn, int stay, int fadeOut);
	}
}
