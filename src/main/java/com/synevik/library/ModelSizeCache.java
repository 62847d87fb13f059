/*
 * Caches values keyed by a model plus a width and height in a SizeLimitedCache, with a default
 * size of 250. A lookup borrows a pooled key and returns it right after the get. Keys stored by
 * put belong to the cache until eviction hands them back to the pool.
 */
package com.synevik.library;

import java.util.Queue;

public class ModelSizeCache<A, B> {

    public final SizeLimitedCache<Key<A>, B> cache;

    public ModelSizeCache() {
        this(250L);
    }

    public ModelSizeCache(long size) {
        this.cache = new SizeLimitedCache<Key<A>, B>(size) {
            @Override
            public void onEvicted(Key<A> key, B b) {
                // Returning evicted keys to the pool is what lets put's key be reused; until
                // eviction only the cache holds it.
                key.recycle();
            }
        };
    }

    public B obtain(A a, int width, int height) {
        Key<A> obtain = Key.obtain(a, width, height);
        B g = cache.get(obtain);
        // The lookup key must not be used after this point, since another obtain may take it and
        // reinitialize it.
        obtain.recycle();
        return g;
    }

    public void put(A a, int width, int height, B b) {
        cache.put(Key.obtain(a, width, height), b);
    }

    // Lookup keys are pooled and reused to avoid allocating one per query
    public static final class Key<A> {
        public static final Queue<Key<?>> KEY_POOL = QueueFactory.createQueue(0);
        public int height;
        public A model;
        public int width;

        private Key() {
        }

        public static <A> Key<A> obtain(A a, int i, int i2) {
            Key poll;
            // The pool is static and shared by every cache instance; polls and offers lock on it,
            // but the fields of a key are not guarded.
            synchronized (KEY_POOL) {
                poll = KEY_POOL.poll();
            }
            if (poll == null) {
                poll = new Key<>();
            }
            poll.init(a, i, i2);
            return (Key<A>) poll;
        }

        public final void init(A a, int i, int i2) {
            this.model = a;
            this.width = i;
            this.height = i2;
        }

        public void recycle() {
            synchronized (KEY_POOL) {
                KEY_POOL.offer(this);
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof Key)) {
                return false;
            }
            Key key = (Key) obj;
            // The model must be non-null, since equals and hashCode call it directly.
            return width == key.width && height == key.height && model.equals(key.model);
        }

        @Override
        public int hashCode() {
            // For height 2 and width 3 this gives (2*31+3)*31 plus the model hash, which is 2015
            // plus the model hash.
            return (((height * 31) + width) * 31) + model.hashCode();
        }
    }
}
