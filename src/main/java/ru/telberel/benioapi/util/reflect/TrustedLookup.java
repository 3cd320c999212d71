package ru.telberel.benioapi.util.reflect;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * The JDK's trusted {@code Lookup.IMPL_LOOKUP}: reaches private members of any class and calls
 * interface default methods through {@code unreflectSpecial}. Read with {@code sun.misc.Unsafe}
 * (module jdk.unsupported, open to all), so Java 17 needs no --add-opens.
 */
public final class TrustedLookup {

    private static final MethodHandles.Lookup LOOKUP;

    static {
        try {
            // The private static field theUnsafe holds the single Unsafe instance, so get(null)
            // can read it.
            Field unsafeField = Unsafe.class.getDeclaredField("theUnsafe");
            unsafeField.setAccessible(true);
            Unsafe unsafe = (Unsafe) unsafeField.get(null);
            Field lookupField = MethodHandles.Lookup.class.getDeclaredField("IMPL_LOOKUP");
            // Reading the static field's base and offset through Unsafe avoids the reflective
            // access check that setAccessible on IMPL_LOOKUP would face.
            LOOKUP = (MethodHandles.Lookup) unsafe.getObject(unsafe.staticFieldBase(lookupField),
                                                             unsafe.staticFieldOffset(lookupField));
        } catch (ReflectiveOperationException ex) {
            // If this fails, class initialisation aborts, and later uses of the class throw
            // NoClassDefFoundError.
            throw new ExceptionInInitializerError(ex);
        }
    }

    private TrustedLookup() {
    }

    /**
     * Always returns the same shared instance.
     */
    public static MethodHandles.Lookup get() {
        return LOOKUP;
    }
}
