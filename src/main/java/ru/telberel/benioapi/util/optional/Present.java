/*
 * Implements the value-holding case. Transforming methods apply their function to the value and
 * rewrap it, fallback methods ignore their alternative and return the value or this, and ifPresent
 * returns a no-op session. Functional arguments are still null-checked, so a null argument fails
 * even when a value exists.
 */
package ru.telberel.benioapi.util.optional;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Stream;

import static com.google.common.base.Preconditions.checkNotNull;

final class Present<T> extends BeniOptional<T> {

    private final T value;

    /**
     * Stores whatever it receives; ofNullable never passes null, while of passes its argument
     * unchecked.
     */
    Present(T value) {
        this.value = value;
    }

    @Override
    public Optional<T> toJavaUtil() {
        // Optional.of throws NullPointerException on null, so this relies on the stored value
        // being non-null.
        return Optional.of(value);
    }

    @Override
    public T get() {
        return value;
    }

    @Override
    public BeniOptional<T> and(Consumer<? super T> consumer) {
        checkNotNull(consumer, "consumer");
        consumer.accept(value);
        return this;
    }

    @Override
    public BeniOptional<T> andIfEmpty(Runnable runnable) {
        checkNotNull(runnable, "runnable");
        return this;
    }

    @Override
    public boolean isPresent() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public IfPresentSession ifPresent(Consumer<? super T> consumer) {
        checkNotNull(consumer, "consumer");
        consumer.accept(value);
        // No-op session: orElse ignores its Runnable because the value was present.
        return runnable -> {
        };
    }

    @Override
    public <U> BeniOptional<U> castIfInstance(Class<? extends U> clazz) {
        checkNotNull(clazz, "class");
        // Example: of("a").castIfInstance(Integer.class) fails the filter and yields empty, while
        // CharSequence.class passes and casts to Present of "a".
        return filter(clazz::isInstance).map(clazz::cast);
    }

    @Override
    public BeniOptional<T> filter(Predicate<? super T> predicate) {
        checkNotNull(predicate, "predicate");
        return predicate.test(value) ? this : empty();
    }

    @Override
    public <U> BeniOptional<U> map(Function<? super T, ? extends U> mapper) {
        checkNotNull(mapper, "mapper");
        // ofNullable turns a null mapper result into empty, so map(s -> null) gives empty rather
        // than Present of null.
        return ofNullable(mapper.apply(value));
    }

    @Override
    public <U> BeniOptional<U> flatMap(Function<? super T, BeniOptional<U>> mapper) {
        checkNotNull(mapper, "mapper");
        // Unlike map, a null result is an error here; checkNotNull throws NullPointerException.
        return checkNotNull(mapper.apply(value), "null mapper result");
    }

    @Override
    public <U> BeniOptional<U> flatMapJavaUtil(Function<? super T, Optional<U>> mapper) {
        checkNotNull(mapper, "mapper");
        Optional<U> mapperResult = checkNotNull(mapper.apply(value), "null mapper result");
        // Converts the returned Optional, so an empty Optional becomes the shared Empty.
        return mapperResult.map(BeniOptional::of).orElseGet(BeniOptional::empty);
    }

    @Override
    public T or(T other) {
        return value;
    }

    @Override
    public T orNull() {
        return value;
    }

    @Override
    public T orGet(Supplier<? extends T> otherSupplier) {
        // Checked but never called, so any side effects of the supplier do not happen.
        checkNotNull(otherSupplier, "other supplier");
        return value;
    }

    @Override
    public BeniOptional<T> orSwitch(T value) {
        return this;
    }

    @Override
    public BeniOptional<T> orSwitch(Supplier<? extends T> valueSupplier) {
        checkNotNull(valueSupplier, "value supplier");
        return this;
    }

    @Override
    public T orThrow() {
        return value;
    }

    @Override
    public <X extends Throwable> T orThrow(Supplier<? extends X> exceptionSupplier) {
        checkNotNull(exceptionSupplier, "exception supplier");
        return value;
    }

    @Override
    public Stream<T> stream() {
        return Stream.of(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Rejects Empty and other types; two Present instances are equal when their values are
        // equal, null included.
        if (!(obj instanceof Present)) return false;
        Present<?> other = (Present<?>) obj;
        return Objects.equals(value, other.value);
    }

    @Override
    public String toString() {
        return String.format("BeniOptional[%s]", value);
    }
}
