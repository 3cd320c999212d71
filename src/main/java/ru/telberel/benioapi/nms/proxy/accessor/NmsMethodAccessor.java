/*
 * Calls one method with args on object; static implementations ignore object.
 */
package ru.telberel.benioapi.nms.proxy.accessor;

public interface NmsMethodAccessor {

    Object invoke(Object object, Object[] args) throws Throwable;

}
