/*
 * Entry point of the menu system, giving access to the shared session resolver.
 */
package ru.telberel.benioapi.gui.template;

import ru.telberel.benioapi.gui.template.session.MenuSessionResolver;

public interface MenuApi {
    MenuSessionResolver getMenuSessionResolver();
}
