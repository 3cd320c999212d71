package ru.telberel.benioapi.util;

import java.util.Collection;
import java.util.Deque;
import java.util.List;
import java.util.NavigableSet;
import java.util.Queue;
import java.util.Set;
import java.util.SortedSet;

public final class CollectionGeneraliser {

    private CollectionGeneraliser() {
        throw new AssertionError("You should not be attempting to instantiate this class.");
    }

    @SuppressWarnings("unchecked")
    public static <T> Collection<T> generaliseCollection(Collection<? extends T> list) {
        return (Collection<T>) list;
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> generaliseList(List<? extends T> list) {
        return (List<T>) list;
    }

    @SuppressWarnings("unchecked")
    public static <T> Set<T> generaliseSet(Set<? extends T> list) {
        return (Set<T>) list;
    }

    @SuppressWarnings("unchecked")
    public static <T> SortedSet<T> generaliseSortedSet(SortedSet<? extends T> list) {
        return (SortedSet<T>) list;
    }

    @SuppressWarnings("unchecked")
    public static <T> NavigableSet<T> generaliseSortedSet(NavigableSet<? extends T> list) {
        return (NavigableSet<T>) list;
    }

    @SuppressWarnings("unchecked")
    public static <T> Queue<T> generaliseQueue(Queue<? extends T> list) {
        return (Queue<T>) list;
    }

    @SuppressWarnings("unchecked")
    public static <T> Deque<T> generaliseDeque(Deque<? extends T> list) {
        return (Deque<T>) list;
    }

}
