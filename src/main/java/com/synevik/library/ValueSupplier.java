/*
 * Declares a generic zero-argument getter that returns a value of type T.
 */
package com.synevik.library;

public interface ValueSupplier<T> {
    T get();
}
