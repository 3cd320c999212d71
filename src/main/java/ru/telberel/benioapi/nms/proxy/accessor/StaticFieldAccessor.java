/*
 * Accessor for static fields: the handle takes no receiver, so get invokes it with no arguments
 * and set with only the value; the object argument is ignored in both.
 */
package ru.telberel.benioapi.nms.proxy.accessor;

import java.lang.invoke.MethodHandle;

public class StaticFieldAccessor extends AbstractClassMember implements NmsFieldAccessor {

    public StaticFieldAccessor(MethodHandle methodHandle) {
        super(methodHandle);
    }

    @Override
    public Object get(Object object) throws Throwable {
        return methodHandle.invoke();
    }

    @Override
    public void set(Object object, Object value) throws Throwable {
        methodHandle.invoke(value);
    }
}
