package ru.telberel.benioapi.nms.proxy.util;

import com.google.common.primitives.Primitives;

import java.util.Arrays;
import java.util.function.Predicate;

public final class TypeAdaptingUtils {

    private TypeAdaptingUtils() {
    }

    /**
     * Offers the types as they are, then with wrapper types as primitives, until the predicate accepts one.
     */
    public static void adaptTypes(Class<?>[] types, Predicate<Class<?>[]> predicate) {
        if (!predicate.test(types)) {
            Class<?>[] primitiveTypes = Arrays.stream(types).map(Primitives::unwrap).toArray(Class<?>[]::new);
            // Skipped when no type is a wrapper, e.g. {String} unwraps to itself and would only be
            // tested again.
            if (!Arrays.equals(types, primitiveTypes)) {
                predicate.test(primitiveTypes);
            }
        }
    }
}
