/*
 * Key for looking up a method by its name plus its parameter types. Two instances are equal when
 * the names match and the type arrays hold the same classes in the same order, even if the arrays
 * are different objects.
 */
package ru.telberel.benioapi.nms.proxy.util;

import java.util.Arrays;

public class MethodData {

    private final String methodName;
    private final Class<?>[] methodArgs;

    public MethodData(String methodName, Class<?>[] methodArgs) {
        this.methodName = methodName;
        this.methodArgs = methodArgs;
    }

    public String getMethodName() {
        return methodName;
    }

    public Class<?>[] getMethodArgs() {
        return methodArgs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MethodData that = (MethodData) o;
        return methodName.equals(that.methodName) && Arrays.equals(methodArgs, that.methodArgs);
    }

    @Override
    public int hashCode() {
        // XORs the name hash with the element-wise array hash, which keeps it consistent with
        // equals.
        return methodName.hashCode() ^ Arrays.hashCode(methodArgs);
    }

    @Override
    public String toString() {
        return "MethodData{" +
                "methodName='" + methodName + '\'' +
                ", methodArgs=" + Arrays.toString(methodArgs) +
                '}';
    }
}
