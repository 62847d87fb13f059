package com.synevik.library;

import java.util.Collections;
import java.util.Set;

/** Kotlin's emptySet() for the report pages: the shared read-only empty set. */
public final class EmptySets {
    private EmptySets() {
    }

    public static <T> Set<T> emptySet() {
        return Collections.emptySet();
    }
}
