package com.synevik.library;

import java.util.Collections;
import java.util.Set;

/**
 * Unmodifiable sets of the component (the role of ImmutableSet.of).
 */
public final class m83 {
    private m83() {
    }

    /** The empty set. */
    public static <E> Set<E> t() {
        return Collections.emptySet();
    }

    /** The set of one element. */
    public static <E> Set<E> u(E element) {
        return Collections.singleton(element);
    }
}
