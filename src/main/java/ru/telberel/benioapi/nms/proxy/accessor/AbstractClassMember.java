/*
 * Shared base of the four accessor classes, holding the one MethodHandle each of them invokes;
 * toString shows that handle.
 */
package ru.telberel.benioapi.nms.proxy.accessor;

import java.lang.invoke.MethodHandle;

abstract class AbstractClassMember {

    final MethodHandle methodHandle;

    AbstractClassMember(MethodHandle methodHandle) {
        this.methodHandle = methodHandle;
    }

    @Override
    public String toString() {
        return "AbstractClassMember{" +
            "methodHandle=" + methodHandle +
            '}';
    }
}
