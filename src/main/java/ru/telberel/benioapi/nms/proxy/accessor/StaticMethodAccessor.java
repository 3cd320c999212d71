/*
 * Accessor for static methods: args go to the handle as they are and target is ignored, since a
 * static handle has no receiver.
 */
package ru.telberel.benioapi.nms.proxy.accessor;

import java.lang.invoke.MethodHandle;

public class StaticMethodAccessor extends AbstractClassMember implements NmsMethodAccessor {

    public StaticMethodAccessor(MethodHandle methodHandle) {
        super(methodHandle);
    }

    @Override
    public Object invoke(Object target, Object[] args) throws Throwable {
        return methodHandle.invokeWithArguments(args);
    }
}
