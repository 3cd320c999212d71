/*
 * Implements the absent case as one shared instance. Each transforming method validates its
 * argument and returns empty, while the fallback methods or, orGet and orSwitch supply the
 * alternative. get and orThrow both throw, but with different exception types.
 */
package ru.telberel.benioapi.util.optional;

import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Stream;

import static com.google.common.base.Preconditions.checkNotNull;

final class Empty<T> extends BeniOptional<T> {

    /**
     * The only instance, since the constructor is private; the identity equality below relies on
     * this.
     */
    private static final Empty<?> INSTANCE = new Empty<>();

    private Empty() {
    }

    @SuppressWarnings("unchecked")
    static <T> BeniOptional<T> withType() {
        // The unchecked cast cannot cause a ClassCastException at use, because Empty holds no
        // value of T.
        return (BeniOptional<T>) INSTANCE;
    }

    @Override
    public Optional<T> toJavaUtil() {
        return Optional.empty();
    }

    @Override
    public T get() {
        throw new IllegalStateException("BeniOptional.get() cannot be called on an empty value");
    }

    @Override
    public BeniOptional<T> and(Consumer<? super T> consumer) {
        // Null arguments are rejected even though they are never used, so a null consumer fails
        // the same way for empty and present values.
        checkNotNull(consumer, "consumer");
        return this;
    }

    @Override
    public BeniOptional<T> andIfEmpty(Runnable runnable) {
        // Runs the runnable immediately because this is the empty case; Present only checks it.
        checkNotNull(runnable, "runnable").run();
        return this;
    }

    @Override
    public boolean isPresent() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public IfPresentSession ifPresent(Consumer<? super T> consumer) {
        checkNotNull(consumer, "consumer");
        // Session whose orElse simply runs the given Runnable, completing the else branch.
        return Runnable::run;
    }

    @Override
    public <U> BeniOptional<U> castIfInstance(Class<? extends U> clazz) {
        checkNotNull(clazz, "class");
        return empty();
    }

    @Override
    public BeniOptional<T> filter(Predicate<? super T> predicate) {
        checkNotNull(predicate, "predicate");
        return this;
    }

    @Override
    public <U> BeniOptional<U> map(Function<? super T, ? extends U> mapper) {
        checkNotNull(mapper, "mapper");
        return empty();
    }

    @Override
    public <U> BeniOptional<U> flatMap(Function<? super T, BeniOptional<U>> mapper) {
        checkNotNull(mapper, "mapper");
        return empty();
    }

    @Override
    public <U> BeniOptional<U> flatMapJavaUtil(Function<? super T, Optional<U>> mapper) {
        checkNotNull(mapper, "null mapper");
        return empty();
    }

    @Override
    public T or(T other) {
        // Returns null if other is null.
        return other;
    }

    @Override
    public T orNull() {
        return null;
    }

    @Override
    public T orGet(Supplier<? extends T> otherSupplier) {
        checkNotNull(otherSupplier, "other supplier");
        // The supplier is evaluated only here, never in Present, which is what makes the cache
        // fill in HandlerUtils lazy.
        return otherSupplier.get();
    }

    @Override
    public BeniOptional<T> orSwitch(T value) {
        // A null value keeps the result empty; a non-null one switches to Present.
        return ofNullable(value);
    }

    @Override
    public BeniOptional<T> orSwitch(Supplier<? extends T> valueSupplier) {
        checkNotNull(valueSupplier, "value supplier");
        return ofNullable(valueSupplier.get());
    }

    @Override
    public T orThrow() {
        throw new NoSuchElementException("No value present");
    }

    @Override
    public <X extends Throwable> T orThrow(Supplier<? extends X> exceptionSupplier) throws X {
        checkNotNull(exceptionSupplier, "exception supplier");
        // A supplier returning null makes throw raise NullPointerException.
        throw exceptionSupplier.get();
    }

    @Override
    public Stream<T> stream() {
        return Stream.empty();
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public String toString() {
        return "BeniOptional.empty";
    }
}
