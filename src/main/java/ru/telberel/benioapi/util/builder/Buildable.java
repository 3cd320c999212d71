/*
 * Common contract for builders that produce a value of type T.
 */
package ru.telberel.benioapi.util.builder;

public interface Buildable<T> {

    T build();

}
