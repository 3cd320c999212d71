/*
 * Permission check built on the issuer gate: the issuer's underlying handle must hold the named
 * permission. The builder starts with a Russian insufficient-rights fail message and leaves the
 * permission null until it is set.
 */
package ru.telberel.benioapi.command.availability;

import java.util.function.Consumer;

import ru.telberel.benioapi.command.issuer.CommandIssuer;
import ru.telberel.benioapi.command.session.Session;
import ru.telberel.benioapi.command.session.SessionType;

public final class BukkitPerm<I extends CommandIssuer<?>, U extends Session<I>>
    extends IssuerAvailability<I, U> {

    BukkitPerm(Consumer<? super U> onFailConsumer, String permission, SessionType specifiedSessionType) {
        // The lambda captures the permission string and checks it on every session.
        super(onFailConsumer, issuer -> issuer.getHandle().hasPermission(permission), specifiedSessionType);
    }

    public static class Builder<I extends CommandIssuer<?>, U extends Session<I>>
        extends SimpleCommandAvailability.Builder<Builder<I, U>, I, U> {

        private String permission;

        Builder() {
            // This is set first, so a later failMessage or fail handler call on the builder
            // overrides it.
            failMessage("§cУ вас недостаточно прав!");
        }

        public Builder<I, U> permission(String permission) {
            this.permission = permission;
            return this;
        }

        String getPermission() {
            return permission;
        }
    }
}
