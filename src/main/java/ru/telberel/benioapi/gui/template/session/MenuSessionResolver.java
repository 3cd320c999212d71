/*
 * Defines how sessions are found per player and template: the last one, reuse-or-create with a
 * hook run before reopening an existing session, all sessions their owners are viewing, and
 * registration.
 */
package ru.telberel.benioapi.gui.template.session;

import java.util.Collection;
import java.util.function.Consumer;

import org.bukkit.entity.Player;

import ru.telberel.benioapi.gui.template.MenuTemplate;
import ru.telberel.benioapi.gui.template.issuer.GuiUser;
import ru.telberel.benioapi.util.optional.BeniOptional;

public interface MenuSessionResolver {

  <U extends GuiUser, S extends MenuSession<U>, T extends MenuTemplate<U, S>>
    BeniOptional<S> getLastSessionByTemplate(Player player, T template);

  <U extends GuiUser, S extends MenuSession<U>, T extends MenuTemplate<U, S>>
    S getOrCreateSession(U user, T template, Consumer<S> beforeOpenIfFound);

  /**
   * Passes a no-op hook, so a found session is reopened unchanged.
   */
  default <U extends GuiUser, S extends MenuSession<U>, T extends MenuTemplate<U, S>>
      S getOrCreateSession(U user, T template) {
    return getOrCreateSession(user, template, __ -> {});
  }

  <U extends GuiUser, S extends MenuSession<U>, T extends MenuTemplate<U, S>>
    Collection<S> getAllOpenedSessions(T template);

  /**
   * Registers a session under the given player and template, replacing any earlier one in that
   * pair.
   */
  void addSession(Player player, MenuTemplate<?, ?> template, MenuSession<?> session);
}
