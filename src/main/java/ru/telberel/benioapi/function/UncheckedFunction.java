/*
 * Lets a lambda that throws checked exceptions be used wherever a java.util.function.Function is
 * expected.
 */
package ru.telberel.benioapi.function;

import java.util.function.Function;

@FunctionalInterface
public interface UncheckedFunction<T, R> extends Function<T, R> {

    R applyThrowing(T t) throws Exception;

    @Override
    default R apply(T t) {
        try {
            return applyThrowing(t);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
