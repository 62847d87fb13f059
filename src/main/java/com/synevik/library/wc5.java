package com.synevik.library;

/**
 * androidx's Pools.Pool under its obfuscated name: b() = acquire (an instance or null), a(instance)
 * = release (false when the pool is full).
 */
public interface wc5<T> {

    T b();

    boolean a(T instance);
}
