/*
 * Static forwarders to the Kotlin standard library's collection functions, plus a joinToString
 * that resolves its default arguments before the call. Each method returns what the Kotlin
 * function returns and throws what it throws.
 */
package com.synevik.library;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The collection helpers of the Kotlin standard library (kotlin.collections.CollectionsKt) under
 * the name the library's Java code calls them by; joinToString$default takes the Kotlin default
 * arguments (mask bit set = argument left out).
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * Kotlin's first and last throw NoSuchElementException when the iterable is empty.
     */
    public static <T> T first(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.first(items);
    }

    public static <T> T last(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.last(items);
    }

    public static <T> List<T> take(Iterable<? extends T> items, int n) {
        return kotlin.collections.CollectionsKt.take(items, n);
    }

    public static <T> List<T> emptyList() {
        return kotlin.collections.CollectionsKt.emptyList();
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.toList(items);
    }

    /**
     * Each set mask bit replaces the passed argument with its Kotlin default: 1 the separator ",
     * ", 2 the prefix, 4 the postfix, 8 a limit of -1 (no limit), 16 the truncation text, 32 a
     * null transform (items joined via toString). For example, mask 9 joins [1, 2] as "1, 2"
     * inside the given prefix and postfix. The unused argument is ignored.
     */
    public static <T> String joinToString(Iterable<? extends T> items, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1<? super T, ? extends CharSequence> transform, int mask, Object unused) {
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        if ((mask & 2) != 0) {
            prefix = "";
        }
        if ((mask & 4) != 0) {
            postfix = "";
        }
        if ((mask & 8) != 0) {
            limit = -1;
        }
        if ((mask & 16) != 0) {
            truncated = "...";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        return kotlin.collections.CollectionsKt.joinToString(items, separator, prefix, postfix, limit, truncated, transform);
    }

    public static <T> String joinToString$default(Iterable<? extends T> items, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1<? super T, ? extends CharSequence> transform, int mask, Object unused) {
        // Forwards unchanged to joinToString, mask included.
        return joinToString(items, separator, prefix, postfix, limit, truncated, transform, mask, unused);
    }
}
