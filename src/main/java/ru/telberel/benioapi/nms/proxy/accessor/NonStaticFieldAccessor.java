/*
 * Accessor for instance fields: the handle is either a getter or a setter, so get passes only the
 * object and set passes the object and then the value.
 */
package ru.telberel.benioapi.nms.proxy.accessor;

import java.lang.invoke.MethodHandle;

public class NonStaticFieldAccessor extends AbstractClassMember implements NmsFieldAccessor {

    public NonStaticFieldAccessor(MethodHandle methodHandle) {
        super(methodHandle);
    }

    @Override
    public Object get(Object object) throws Throwable {
        return methodHandle.invoke(object);
    }

    @Override
    public void set(Object object, Object value) throws Throwable {
        methodHandle.invoke(object, value);
    }
}
