/*
 * Mutable holder for the conversion function and the optional eligibility predicate, which
 * SimpleUserMapper reads through the package-private getters.
 */
package ru.telberel.benioapi.gui.template.issuer;

import java.util.function.Function;
import java.util.function.Predicate;

import org.bukkit.entity.Player;

import ru.telberel.benioapi.function.UncheckedFunction;

public class UserMapperBuilder<U extends GuiUser> {
    private Function<? super Player, ? extends U> mapper;
    private Predicate<? super Player> canTransformPredicate;

    UserMapperBuilder() {
    }

    /**
     * The UncheckedFunction is stored as a plain Function; a later call replaces the earlier
     * mapper.
     */
    public UserMapperBuilder<U> mapper(UncheckedFunction<? super Player, ? extends U> mapper) {
        this.mapper = mapper;
        return this;
    }

    /**
     * Replaces any earlier predicate; if it is left unset, the mapper decides eligibility by
     * returning null or not.
     */
    public UserMapperBuilder<U> canTransform(Predicate<? super Player> canTransformPredicate) {
        this.canTransformPredicate = canTransformPredicate;
        return this;
    }

    Function<? super Player, ? extends U> getMapper() {
        return mapper;
    }

    Predicate<? super Player> getCanTransformPredicate() {
        return canTransformPredicate;
    }
}
