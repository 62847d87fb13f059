package com.synevik.library;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * The list functions of Kotlin's collections library (CollectionsKt) that the report pages call:
 * each hands on to the same-named function.
 */
public final class ListOps {
    private ListOps() {
    }

    /** The greatest element by the comparator (the first of equal ones), or null for none. */
    public static <T> T maxWithOrNull(Iterable<? extends T> items, Comparator<? super T> comparator) {
        Iterator<? extends T> it = items.iterator();
        if (!it.hasNext()) {
            return null;
        }
        T max = it.next();
        while (it.hasNext()) {
            T next = it.next();
            if (comparator.compare(max, next) < 0) {
                max = next;
            }
        }
        return max;
    }

    /** A new list of the elements in the comparator's order (a stable sort). */
    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        List<T> list = toMutableList(items);
        Collections.sort(list, comparator);
        return list;
    }

    /** A new read-only copy of the elements, in their order. */
    public static <T> List<T> toList(Iterable<? extends T> items) {
        return Collections.unmodifiableList(toMutableList(items));
    }

    /** A new list of the elements in reverse order. */
    public static <T> List<T> reversed(Iterable<? extends T> items) {
        List<T> list = toMutableList(items);
        Collections.reverse(list);
        return list;
    }

    private static <T> List<T> toMutableList(Iterable<? extends T> items) {
        List<T> list = new ArrayList<>();
        for (T item : items) {
            list.add(item);
        }
        return list;
    }
}
