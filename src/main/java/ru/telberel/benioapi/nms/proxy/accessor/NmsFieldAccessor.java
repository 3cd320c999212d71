/*
 * Reads or writes one field of obj; static implementations ignore obj.
 */
package ru.telberel.benioapi.nms.proxy.accessor;

public interface NmsFieldAccessor {

    Object get(Object obj) throws Throwable;

    void set(Object obj, Object value) throws Throwable;

}
