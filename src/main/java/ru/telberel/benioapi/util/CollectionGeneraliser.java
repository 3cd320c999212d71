/*
 * Widens the element type of a collection from ? extends T to T with an unchecked cast. One method
 * is given for each collection interface, and each returns the same instance it received.
 */
package ru.telberel.benioapi.util;

import java.util.Collection;
import java.util.Deque;
import java.util.List;
import java.util.NavigableSet;
import java.util.Queue;
import java.util.Set;
import java.util.SortedSet;

public final class CollectionGeneraliser {

    /**
     * Throwing here blocks instantiation through reflection as well as through ordinary calls.
     */
    private CollectionGeneraliser() {
        throw new AssertionError("You should not be attempting to instantiate this class.");
    }

    /**
     * No copy is made. A List<Integer> passed in comes back as the same object typed List<Number>,
     * so adding a Double through the result would place it in the original list. Only read through
     * the result, or add only values the original type allows.
     */
    @SuppressWarnings("unchecked")
    public static <T> Collection<T> generaliseCollection(Collection<? extends T> collection) {
        return (Collection<T>) collection;
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> generaliseList(List<? extends T> list) {
        return (List<T>) list;
    }

    @SuppressWarnings("unchecked")
    public static <T> Set<T> generaliseSet(Set<? extends T> set) {
        return (Set<T>) set;
    }

    @SuppressWarnings("unchecked")
    public static <T> SortedSet<T> generaliseSortedSet(SortedSet<? extends T> set) {
        return (SortedSet<T>) set;
    }

    /**
     * This shares the name generaliseSortedSet with the SortedSet version. A NavigableSet argument
     * picks this overload as the more specific one, so the NavigableSet return type is kept.
     */
    @SuppressWarnings("unchecked")
    public static <T> NavigableSet<T> generaliseSortedSet(NavigableSet<? extends T> set) {
        return (NavigableSet<T>) set;
    }

    @SuppressWarnings("unchecked")
    public static <T> Queue<T> generaliseQueue(Queue<? extends T> queue) {
        return (Queue<T>) queue;
    }

    @SuppressWarnings("unchecked")
    public static <T> Deque<T> generaliseDeque(Deque<? extends T> deque) {
        return (Deque<T>) deque;
    }

}
