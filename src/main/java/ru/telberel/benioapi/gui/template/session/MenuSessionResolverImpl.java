/*
 * Keeps one session per template and player in a Guava HashBasedTable, where a later put replaces
 * the earlier entry. getOrCreateSession reuses a stored session by running the hook and reopening
 * it for the user, or asks the template to create one. The created session is not stored here;
 * only addSession fills the table. getAllOpenedSessions lists a template's sessions whose owners
 * are viewing them.
 */
package ru.telberel.benioapi.gui.template.session;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;

import java.util.Collection;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.bukkit.entity.Player;

import ru.telberel.benioapi.gui.template.MenuTemplate;
import ru.telberel.benioapi.gui.template.issuer.GuiUser;
import ru.telberel.benioapi.util.optional.BeniOptional;

public class MenuSessionResolverImpl implements MenuSessionResolver {

  private final Table<MenuTemplate<?,?>, Player, MenuSession<?>> menuSessionTable = HashBasedTable.create();

  @Override
  public <U extends GuiUser, S extends MenuSession<U>, T extends MenuTemplate<U, S>>
  BeniOptional<S> getLastSessionByTemplate(Player player, T template) {
    // Unchecked cast; it relies on each session stored under a template having that template's
    // session type.
    return BeniOptional.ofNullable(menuSessionTable.get(template, player))
        .map(session -> (S) session);
  }

  @Override
  public <U extends GuiUser, S extends MenuSession<U>, T extends MenuTemplate<U, S>>
  S getOrCreateSession(U user, T template, Consumer<S> beforeOpenIfFound) {

    return this.<U, S, T>getLastSessionByTemplate(user.getPlayer(), template)
        .map(session -> {
          beforeOpenIfFound.accept(session);
          session.open(user);
          return session;
        })
        .orGet(() -> template.createSession(user));
  }

  @Override
  public <U extends GuiUser, S extends MenuSession<U>, T extends MenuTemplate<U, S>>
  Collection<S> getAllOpenedSessions(T template) {
    // row(template) maps each player to their session for this template.
    return menuSessionTable.row(template)
        .values()
        .stream()
        .filter(MenuSession::isOpenedByOwner)
        .map(session -> (S) session)
        .collect(Collectors.toList());
  }

  public void addSession(Player player, MenuTemplate<?, ?> template, MenuSession<?> session) {
    // A second session for the same template and player replaces the first.
    menuSessionTable.put(template, player, session);
  }
}
