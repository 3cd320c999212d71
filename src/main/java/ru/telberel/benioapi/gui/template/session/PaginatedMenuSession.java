/*
 * Adds page navigation, content reloading (updateCache) and page rebuilding from cached content
 * (updateItems) to a menu session.
 */
package ru.telberel.benioapi.gui.template.session;

import ru.telberel.benioapi.gui.template.issuer.GuiUser;

public interface PaginatedMenuSession<U extends GuiUser> extends MenuSession<U> {

  PageCursor getPageCursor();

  void updateCache();

  void updateItems();

  /**
   * Pages are numbered from 1 to totalPages.
   */
  interface PageCursor {

    boolean hasNext();

    void switchNext();

    boolean hasPrevious();

    void switchPrevious();

    boolean has(int page);

    void switchTo(int page);

    int currentPage();

    int totalPages();
  }
}
