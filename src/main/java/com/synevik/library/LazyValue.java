/*
 * Creates an object once, on first request, from a Provider2, and hands out that same instance
 * afterwards.
 */
package com.synevik.library;

public final class LazyValue implements LazyProvider<Object> {
    public final Provider2 provider;
    public volatile Object value;
    public final Object lock = new Object();

    public LazyValue(Provider2 provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Double-checked locking: the value is created once on first access
        if (value != null) {
            return value;
        }
        synchronized (lock) {
            if (value == null) {
                // If the provider returns null, value stays null and every later get takes the
                // lock and calls the provider again.
                value = provider.get();
            }
            return value;
        }
    }
}
