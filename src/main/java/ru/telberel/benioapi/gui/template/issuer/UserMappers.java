/*
 * Static factories for user mappers: a shared one that wraps every player in SimpleGuiUser, and
 * custom ones set up through a caller's builder callback.
 */
package ru.telberel.benioapi.gui.template.issuer;

import java.util.function.Consumer;

public final class UserMappers {
    /**
     * Built once and shared; its predicate accepts every player.
     */
    private static final UserMapper<GuiUser> SIMPLE_MAPPER
            = new SimpleUserMapper<>(new UserMapperBuilder<GuiUser>()
            .canTransform(player -> true)
            .mapper(SimpleGuiUser::new));

    private UserMappers() {
        throw new AssertionError("You should not be attempting to instantiate this class.");
    }

    public static UserMapper<GuiUser> simpleMapper() {
        return SIMPLE_MAPPER;
    }

    /**
     * The callback sets up a fresh builder; if the mapper is left unset, a NullPointerException
     * comes only when the mapper is first applied.
     */
    public static <U extends GuiUser> UserMapper<U> customMapper(Consumer<? super UserMapperBuilder<U>> buildingConsumer) {
        UserMapperBuilder<U> builder = new UserMapperBuilder<>();
        buildingConsumer.accept(builder);
        return new SimpleUserMapper<>(builder);
    }
}
