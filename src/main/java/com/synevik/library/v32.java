package com.synevik.library;

import java.util.ArrayDeque;

/**
 * Glide's FactoryPools under its obfuscated name: d(size, factory) = threadSafe, a pool of at most
 * size instances that makes a new one (d.a() = create) when empty. A pooled object (f) has a state
 * verifier (k()), marked recycled while it sits in the pool.
 */
public final class v32 {

    /** Factory: a() makes a new instance. */
    public interface d<T> {
        T a();
    }

    /** Poolable: k() = getVerifier. */
    public interface f {
        z87 k();
    }

    private v32() {
    }

    public static <T extends f> wc5<T> d(int size, d<T> factory) {
        return new wc5<T>() {
            private final ArrayDeque<T> pool = new ArrayDeque<>(size);

            @Override
            public synchronized T b() {
                T instance = this.pool.poll();
                if (instance == null) {
                    instance = factory.a();
                }
                instance.k().b(false);
                return instance;
            }

            @Override
            public synchronized boolean a(T instance) {
                instance.k().b(true);
                if (this.pool.size() >= size) {
                    return false;
                }
                this.pool.push(instance);
                return true;
            }
        };
    }
}
