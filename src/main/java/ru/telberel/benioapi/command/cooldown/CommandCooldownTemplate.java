/*
 * Declares the three decisions a command consults about a cooldown: whether it applies to a
 * session, how long it lasts, and what happens when the command runs during one.
 */
package ru.telberel.benioapi.command.cooldown;

import ru.telberel.benioapi.command.issuer.CommandIssuer;
import ru.telberel.benioapi.command.session.Session;
import ru.telberel.benioapi.util.cooldown.Cooldown;
import ru.telberel.benioapi.util.temporal.Temporal;

public interface CommandCooldownTemplate<I extends CommandIssuer<?>, U extends Session<I>> {

    boolean needApply(U session);

    Temporal getTime(U session);

    void onExecuteWhenCooldown(U session, Cooldown cooldown);

}
