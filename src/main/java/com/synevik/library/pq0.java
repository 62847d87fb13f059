package com.synevik.library;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

/**
 * Kotlin's CollectionsKt (a second part, beside {@link hq0}) under its obfuscated name, handing on
 * to kotlin.collections: G = asSequence, N = first, P = getOrNull, R = indexOf, Y = last,
 * e0 = plus, j0 = sortedWith, l0 = toByteArray, p0 = toList, r0 = toMutableList.
 */
public final class pq0 {

    private pq0() {
    }

    public static <T> Sequence<T> G(Iterable<? extends T> iterable) {
        return CollectionsKt.asSequence(iterable);
    }

    public static <T> T N(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> T P(List<? extends T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> int R(List<? extends T> list, T element) {
        return CollectionsKt.indexOf(list, element);
    }

    public static <T> T Y(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    public static <T> List<T> e0(Collection<? extends T> first, Iterable<? extends T> second) {
        return CollectionsKt.plus(first, second);
    }

    public static <T> List<T> j0(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static byte[] l0(Collection<Byte> bytes) {
        return CollectionsKt.toByteArray(bytes);
    }

    public static <T> List<T> p0(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static <T> List<T> r0(Iterable<? extends T> iterable) {
        return CollectionsKt.toMutableList(iterable);
    }

    /** filterNotNull. */
    public static <T> List<T> K(Iterable<? extends T> iterable) {
        return CollectionsKt.filterNotNull(iterable);
    }

    /** zipWithNext: each element with the one after it, as pairs. */
    public static <T> List<m65<T, T>> x0(Iterable<? extends T> iterable) {
        List<m65<T, T>> pairs = new java.util.ArrayList<>();
        java.util.Iterator<? extends T> it = iterable.iterator();
        if (!it.hasNext()) {
            return pairs;
        }
        T previous = it.next();
        while (it.hasNext()) {
            T next = it.next();
            pairs.add(new m65<>(previous, next));
            previous = next;
        }
        return pairs;
    }
}
