package com.synevik.library;

/**
 * Iterable helpers the receipt code calls (Kotlin's collectionSizeOrDefault).
 */
public final class IterableUtils {

    private IterableUtils() {
    }

    /** The size of the iterable when it is a collection, else the given default. */
    public static <T> int collectionSizeOrDefault(Iterable<? extends T> items, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
