package ru.telberel.benioapi.command.issuer;

import org.bukkit.command.CommandSender;

/**
 * <h1>Обёртка над {@link CommandSender}</h1>
 * <p>
 * Для создания усовершенствованных объектов есть {@link IssuerMappers}.
 *
 * @param <S> тип "прародителя"
 */
public interface CommandIssuer<S extends CommandSender> {

    /**
     * The wrapped sender. sendMessage and getName call straight through to it, so it must not be
     * null.
     */
    S getHandle();

    default void sendMessage(String msg) {
        getHandle().sendMessage(msg);
    }

    default String getName() {
        return getHandle().getName();
    }

}
