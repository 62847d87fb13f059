package com.synevik.library;

import java.util.function.Supplier;

/**
 * Memoizes a supplier that isn't serializable: the first get asks the delegate, which is then
 * dropped, and later gets give that value (Guava's Suppliers.memoize).
 */
public final class NonSerializableWrapper<T> implements Supplier<T> {
    public volatile Supplier<T> delegate;
    public volatile boolean initialized;
    public T value;

    public NonSerializableWrapper(Supplier<T> delegate) {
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
                    delegate = null;
                    return t;
                }
            }
        }
        return value;
    }

    @Override
    public String toString() {
        Supplier<T> d = delegate;
        return "Suppliers.memoize(" + (d == null ? "<supplier that returned " + value + ">" : d) + ")";
    }
}
