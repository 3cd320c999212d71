/*
 * Stores the wrapped sender once at construction and returns it as the handle that the
 * CommandIssuer default methods delegate to.
 */
package ru.telberel.benioapi.command.issuer;

import org.bukkit.command.CommandSender;

public abstract class SimpleCommandIssuer<S extends CommandSender> implements CommandIssuer<S> {

    private final S handle;

    protected SimpleCommandIssuer(S handle) {
        this.handle = handle;
    }

    @Override
    public S getHandle() {
        return handle;
    }

}
