/*
 * Converts a Player into a GuiUser subtype using the function and optional predicate read from a
 * builder; when the predicate is set, it gates both the check and the conversion.
 */
package ru.telberel.benioapi.gui.template.issuer;

import java.util.function.Function;
import java.util.function.Predicate;

import org.bukkit.entity.Player;

class SimpleUserMapper<U extends GuiUser> implements UserMapper<U> {
    private final Function<? super Player, ? extends U> mapper;
    private final Predicate<? super Player> canTransformPredicate;

    SimpleUserMapper(UserMapperBuilder<U> builder) {
        this.mapper = builder.getMapper();
        this.canTransformPredicate = builder.getCanTransformPredicate();
    }

    @Override
    public boolean canTransform(Player player) {
        // Without a predicate, the check runs the mapper itself and counts a non-null result as
        // success, so the mapper runs twice when canTransform is called before transform.
        if (canTransformPredicate == null) {
            return mapper.apply(player) != null;
        }
        return canTransformPredicate.test(player);
    }

    @Override
    public U transform(Player player) {
        if (canTransformPredicate == null || canTransformPredicate.test(player)) {
            return mapper.apply(player);
        }
        // A player rejected by the predicate yields null, not an exception.
        return null;
    }
}
