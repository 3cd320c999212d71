/*
 * Lets a value source that throws checked exceptions serve as a plain Supplier, wrapping checked
 * failures in RuntimeException.
 */
package ru.telberel.benioapi.function;

import java.util.function.Supplier;

@FunctionalInterface
public interface UncheckedSupplier<T> extends Supplier<T> {

    T getThrowing() throws Exception;

    @Override
    default T get() {
        try {
            return getThrowing();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
