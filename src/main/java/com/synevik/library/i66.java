package com.synevik.library;

/**
 * A mutable holder of one value shared with a lambda (Kotlin's Ref.ObjectRef): {@link #a} is the
 * element.
 */
public final class i66<T> {
    public T a;

    public i66() {
    }

    public i66(T value) {
        this.a = value;
    }
}
