/*
 * Returns one fixed instance on every get, and compares, hashes and prints by that instance, so
 * two suppliers holding equal values are equal.
 */
package com.synevik.library;

import java.io.Serializable;
import java.util.Objects;
import java.util.function.Supplier;

/**
 * A supplier that always gives the same instance (Guava's Suppliers.ofInstance).
 */
public final class InstanceSupplier<T> implements Supplier<T>, Serializable {
    public final T instance;

    public InstanceSupplier(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }

    @Override
    public boolean equals(Object obj) {
        // Objects.equals lets two null instances match; only the held values are compared, never
        // the type parameter.
        return obj instanceof InstanceSupplier && Objects.equals(instance, ((InstanceSupplier<?>) obj).instance);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(instance);
    }

    @Override
    public String toString() {
        // For example, instance 5 prints as "Suppliers.ofInstance(5)".
        return "Suppliers.ofInstance(" + instance + ")";
    }
}
