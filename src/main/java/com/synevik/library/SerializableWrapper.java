package com.synevik.library;

import java.io.Serializable;
import java.util.function.Supplier;

/**
 * Memoizes a serializable supplier: the first get asks the delegate, later ones give that value
 * (Guava's Suppliers.memoize for a serializable delegate).
 */
public final class SerializableWrapper<T> implements Supplier<T>, Serializable {
    public final Supplier<T> delegate;
    public transient volatile boolean initialized;
    public transient T value;

    public SerializableWrapper(Supplier<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    T t = delegate.get();
                    value = t;
                    initialized = true;
                    return t;
                }
            }
        }
        return value;
    }

    @Override
    public String toString() {
        return "Suppliers.memoize(" + (initialized ? "<supplier that returned " + value + ">" : delegate) + ")";
    }
}
