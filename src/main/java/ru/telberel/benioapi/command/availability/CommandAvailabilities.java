/*
 * Static factories for the availability checks. Each builder-based method creates a
 * package-private builder, lets the caller's consumer configure it, and copies its fail consumer,
 * predicate or permission, and session type into a new instance. Both string overloads of
 * bukkitPerm that use the builder go through that path.
 */
package ru.telberel.benioapi.command.availability;

import java.util.function.Consumer;

import ru.telberel.benioapi.command.issuer.CommandIssuer;
import ru.telberel.benioapi.command.session.Session;

public final class CommandAvailabilities {

	private CommandAvailabilities() {}

    @Deprecated
	public static <I extends CommandIssuer<?>, U extends Session<I>>
	BukkitPerm<I, U> bukkitPerm(String permission, Consumer<? super I> onFailConsumer) {
		// Wraps the issuer consumer so it reads the issuer from the session, and passes no session
		// type, so every session is checked.
		return new BukkitPerm<>(session -> onFailConsumer.accept(session.getIssuer()), permission, null);
	}

	/** @deprecated use {@link #bukkitPerm(Consumer)} */
    @Deprecated
	public static <I extends CommandIssuer<?>, U extends Session<I>>
	BukkitPerm<I, U> bukkitPerm(String permission, String failMessage) {
		return bukkitPerm(builder -> builder.permission(permission).failMessage(failMessage));
	}

	public static <I extends CommandIssuer<?>, U extends Session<I>>
	BukkitPerm<I, U> bukkitPerm(String permission) {
		return bukkitPerm(builder -> builder.permission(permission));
	}

	public static <I extends CommandIssuer<?>, U extends Session<I>>
	BukkitPerm<I, U> bukkitPerm(Consumer<BukkitPerm.Builder<I, U>> buildingConsumer) {
		BukkitPerm.Builder<I, U> builder = new BukkitPerm.Builder<>();
		buildingConsumer.accept(builder);

		// Only the permission is required; fail handling and session type keep the builder
		// defaults when they are not set.
		if (builder.getPermission() == null) {
		    throw new IllegalStateException("Permission not specified!");
        }

		return new BukkitPerm<>(builder.getOnFailConsumer(), builder.getPermission(), builder.getSpecifiedSessionType());
	}

	public static <I extends CommandIssuer<?>, U extends Session<I>>
	IssuerAvailability<I, U> issuerAvailability(Consumer<IssuerAvailability.Builder<I, U>> buildingConsumer) {
		IssuerAvailability.Builder<I, U> builder = new IssuerAvailability.Builder<>();
		buildingConsumer.accept(builder);
		// Nothing is required here: an unconfigured builder yields a check that accepts every
		// issuer.
		return new IssuerAvailability<>(builder.getOnFailConsumer(),
				builder.getIssuerPredicate(), builder.getSpecifiedSessionType());
	}

	public static <I extends CommandIssuer<?>, U extends Session<I>>
    ArgsAvailability<I, U> argsAvailability(Consumer<ArgsAvailability.Builder<I, U>> buildingConsumer) {
        ArgsAvailability.Builder<I, U> builder = new ArgsAvailability.Builder<>();
        buildingConsumer.accept(builder);
        // Likewise, an empty consumer gives a check that accepts any argument array.
        return new ArgsAvailability<>(builder.getOnFailConsumer(),
                builder.getArgsPredicate(), builder.getSpecifiedSessionType());
    }

}
