/*
 * Root session for usage hints: it is created with no arguments and its type is always USAGE.
 */
package ru.telberel.benioapi.command.session;

import ru.telberel.benioapi.command.issuer.CommandIssuer;
import ru.telberel.benioapi.command.issuer.IssuerMapper;
import ru.telberel.benioapi.util.optional.BeniOptional;

public class CommandUsageSession<I extends CommandIssuer<?>> extends SimpleCommandSession<I>
        implements CommandSession<I> {

    public CommandUsageSession(I issuer, String label) {
        super(issuer, new String[0], label, SessionType.USAGE);
    }

    @Override
    public <T extends CommandIssuer<?>> BeniOptional<SubcommandSession<T, I>> createChild(String arg,
                                                                                         IssuerMapper<T> issuerMapper) {
        // USAGE does not enable the fail action, so a failed issuer mapping returns empty without
        // messaging anyone. On success, the child is a usage session labelled with arg, with no
        // arguments and this session as its parent.
        return issuerMapper.createSession(issuer)
                .needFailConsumer(type.isNeedFailConsumer())
                .transform()
                .map(issuer -> new SubcommandUsageSession<>(issuer, arg, this));
    }

}
