/*
 * Supplies IssuerMapper instances that wrap a CommandSender as a general or a player issuer. The
 * general mapper wraps any sender it is given. The player mapper gives an empty result for
 * non-players, so a session's transform then runs the fail action if that session enabled it.
 */
package ru.telberel.benioapi.command.issuer;

import java.util.function.Consumer;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.telberel.benioapi.util.optional.BeniOptional;

public final class IssuerMappers {

    /**
     * The fail action here does nothing, so a failed transform with this mapper produces no
     * message.
     */
    private static final IssuerMapper<GeneralIssuer> GENERAL_MAPPER = new IssuerMapper<>(
            sender -> BeniOptional.of(new SimpleGeneralIssuer(sender)), __ ->
    {
    });

    /**
     * castIfInstance drops senders that are not Player. The String constructor turns the fixed
     * text into a fail action that messages the sender.
     */
    private static final IssuerMapper<PlayerIssuer> PLAYER_MAPPER = new IssuerMapper<>(
            sender -> BeniOptional.of(sender)
                    .castIfInstance(Player.class)
                    .map(SimplePlayerIssuer::new),
            "§cЭта команда только для игроков!"
    );

    private IssuerMappers() {
    }

    public static IssuerMapper<GeneralIssuer> generalMapper() {
        return GENERAL_MAPPER;
    }

    public static IssuerMapper<PlayerIssuer> playerMapper() {
        return PLAYER_MAPPER;
    }

    /**
     * Builds a new mapper on each call, with the same player check but the caller's fail action
     * instead of the fixed message.
     */
    public static IssuerMapper<PlayerIssuer> playerMapper(Consumer<CommandSender> onFail) {
        return new IssuerMapper<>(sender -> BeniOptional.of(sender)
                .castIfInstance(Player.class)
                .map(SimplePlayerIssuer::new), onFail);
    }

    private static class SimpleGeneralIssuer extends SimpleCommandIssuer<CommandSender> implements GeneralIssuer {

        private SimpleGeneralIssuer(CommandSender handle) {
            super(handle);
        }
    }

    private static class SimplePlayerIssuer extends SimpleCommandIssuer<Player> implements PlayerIssuer {

        private SimplePlayerIssuer(Player handle) {
            super(handle);
        }
    }

}
