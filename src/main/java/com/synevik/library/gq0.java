package com.synevik.library;

import java.util.Collections;
import java.util.List;

/**
 * kotlin.collections' listOf of one element under its obfuscated name. Only BillingClientLifecycle's
 * purchase path still calls it; everything else calls CollectionsKt.listOf itself.
 */
public final class gq0 {

    private gq0() {
    }

    /** listOf(element): an unmodifiable list of the one element. */
    public static <T> List<T> b(T element) {
        return Collections.singletonList(element);
    }
}
