/*
 * Accessor for instance methods: invoke binds target as the receiver and spreads args over the
 * remaining parameters, so args must not include the target.
 */
package ru.telberel.benioapi.nms.proxy.accessor;

import java.lang.invoke.MethodHandle;

public class NonStaticMethodAccessor extends AbstractClassMember implements NmsMethodAccessor {

    public NonStaticMethodAccessor(MethodHandle methodHandle) {
        super(methodHandle);
    }

    @Override
    public Object invoke(Object target, Object[] args) throws Throwable {
        return methodHandle.bindTo(target).invokeWithArguments(args);
    }
}
