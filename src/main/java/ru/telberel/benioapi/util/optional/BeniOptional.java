/*
 * Defines an Optional-like value with two package-private implementations, Empty and Present,
 * chosen by the static factories. It converts to and from java.util.Optional and adds chained
 * callbacks, type-checked casting and an if/else session.
 */
package ru.telberel.benioapi.util.optional;

import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Stream;

import static com.google.common.base.Preconditions.checkNotNull;

public abstract class BeniOptional<T> {

    /**
     * Package-private, which restricts subclasses to this package.
     */
    BeniOptional() {
    }

    public static <T> BeniOptional<T> empty() {
        return Empty.withType();
    }

    /**
     * Does not check for null; ofNullable is the entry point that maps null to empty.
     */
    public static <T> BeniOptional<T> of(T value) {
        return new Present<>(value);
    }

    public static <T> BeniOptional<T> ofNullable(T value) {
        return value == null ? empty() : of(value);
    }

    /**
     * A null argument throws NullPointerException; a present Optional becomes Present, an empty
     * one the shared Empty.
     */
    public static <T> BeniOptional<T> fromJavaUtil(Optional<T> javaUtilOptional) {
        return checkNotNull(javaUtilOptional, "optional")
                .map(BeniOptional::of)
                .orElseGet(BeniOptional::empty);
    }

    public abstract Optional<T> toJavaUtil();

    public abstract T get();

    public abstract BeniOptional<T> and(Consumer<? super T> consumer);

    public abstract BeniOptional<T> andIfEmpty(Runnable runnable);

    public abstract boolean isPresent();

    public abstract boolean isEmpty();

    public abstract IfPresentSession ifPresent(Consumer<? super T> consumer);

    public abstract <U> BeniOptional<U> castIfInstance(Class<? extends U> clazz);

    public abstract BeniOptional<T> filter(Predicate<? super T> predicate);

    public abstract <U> BeniOptional<U> map(Function<? super T, ? extends U> mapper);

    public abstract <U> BeniOptional<U> flatMap(Function<? super T, BeniOptional<U>> mapper);

    public abstract <U> BeniOptional<U> flatMapJavaUtil(Function<? super T, Optional<U>> mapper);

    public abstract T or(T other);

    /**
     * Jackson serialises the wrapper as its contained value, or null when empty.
     */
    @JsonValue
    public abstract T orNull();

    public abstract T orGet(Supplier<? extends T> otherSupplier);

    public abstract BeniOptional<T> orSwitch(T value);

    public abstract BeniOptional<T> orSwitch(Supplier<? extends T> valueSupplier);

    public abstract T orThrow();

    public abstract <X extends Throwable> T orThrow(Supplier<? extends X> exceptionSupplier) throws X;

    public abstract Stream<T> stream();

    @Override
    public abstract boolean equals(Object obj);

    /**
     * Returned by ifPresent: orElse runs its Runnable only when the optional was empty, so
     * a.ifPresent(x).orElse(y) reads as an if/else.
     */
    @FunctionalInterface
    public interface IfPresentSession {
        void orElse(Runnable runnable);
    }

}
