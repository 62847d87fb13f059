package com.synevik.library;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's CollectionsKt (a second part, beside {@link hq0}) under its obfuscated name: N = first,
 * handing on to kotlin.collections, kept for BillingClientLifecycle's purchase path; and x0, the
 * zipWithNext that MarkdownParser reads as the project's pairs (m65).
 */
public final class pq0 {

    private pq0() {
    }

    public static <T> T N(List<? extends T> list) {
        return CollectionsKt.first(list);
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
