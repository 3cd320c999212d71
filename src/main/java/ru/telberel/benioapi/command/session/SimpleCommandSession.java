/*
 * Root command session that creates subcommand sessions. For each child it remaps the issuer and
 * drops the first argument from the array.
 */
package ru.telberel.benioapi.command.session;

import java.util.Arrays;

import ru.telberel.benioapi.command.issuer.CommandIssuer;
import ru.telberel.benioapi.command.issuer.IssuerMapper;
import ru.telberel.benioapi.util.optional.BeniOptional;

public class SimpleCommandSession<I extends CommandIssuer<?>> extends AbstractSession<I>
        implements CommandSession<I> {

    public SimpleCommandSession(I issuer, String[] args, String label, SessionType type) {
        super(issuer, args, label, type);
    }

    @Override
    public <T extends CommandIssuer<?>> BeniOptional<SubcommandSession<T, I>> createChild(String arg,
                                                                                         IssuerMapper<T> issuerMapper) {
        // The mapper runs its fail action only when the type requires it, which EXECUTE does and
        // TAB_COMPLETE and USAGE do not. The child keeps this session's type and receives args
        // without the first element, so ["give","bob","5"] becomes ["bob","5"]. If args is empty,
        // copyOfRange(args, 1, 0) throws.
        return issuerMapper.createSession(issuer)
                .needFailConsumer(type.isNeedFailConsumer())
                .transform()
                .map(issuer -> new SimpleSubcommandSession<>(
                        issuer,
                        Arrays.copyOfRange(args, 1, args.length),
                        arg,
                        this,
                        type
                ));
    }
}
