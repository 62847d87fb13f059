package com.synevik.library;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's collection helpers (kotlin.collections.CollectionsKt) under the readable name some files
 * call them by; emptyList hands on to it, like hq0.g().
 */
public final class CollectionsUtil {

    private CollectionsUtil() {
    }

    /** A raw list, as the callers take it (a statement or a raw List variable). */
    public static List emptyList() {
        return CollectionsKt.emptyList();
    }
}
