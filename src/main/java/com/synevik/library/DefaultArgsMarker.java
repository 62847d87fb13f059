package com.synevik.library;

/**
 * Kotlin's DefaultConstructorMarker under a readable name (the same role as {@link be1}): callers
 * pass null; no instance is ever made.
 */
public final class DefaultArgsMarker {
    private DefaultArgsMarker() {
    }
}
