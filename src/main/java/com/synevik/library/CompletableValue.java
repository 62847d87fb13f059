package com.synevik.library;

/**
 * The completing side of kotlinx-coroutines' CompletableDeferred: complete with a value or with an
 * exception; false when the value was already completed.
 */
public interface CompletableValue<T> {
    boolean complete(T value);

    boolean completeExceptionally(Throwable exception);
}
