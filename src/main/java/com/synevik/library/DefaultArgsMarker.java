package com.synevik.library;

/**
 * Kotlin's {@link kotlin.jvm.internal.DefaultConstructorMarker} under a readable name: callers
 * pass null; no instance is ever made.
 */
public final class DefaultArgsMarker {
    private DefaultArgsMarker() {
    }
}
