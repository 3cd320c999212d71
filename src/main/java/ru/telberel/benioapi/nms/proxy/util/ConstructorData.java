/*
 * Key for a constructor's parameter types that compares and hashes the array by content, so it can
 * serve as a map or set key.
 */
package ru.telberel.benioapi.nms.proxy.util;

import java.util.Arrays;

public class ConstructorData {

    private final Class<?>[] constructorArgs;

    public ConstructorData(Class<?>[] constructorArgs) {
        this.constructorArgs = constructorArgs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        // Compared element by element, e.g. two separate arrays {int.class, String.class} make
        // equal keys.
        return Arrays.equals(constructorArgs, ((ConstructorData) o).constructorArgs);
    }

    @Override
    public int hashCode() {
        // Content-based, to stay consistent with equals.
        return Arrays.hashCode(constructorArgs);
    }
}
