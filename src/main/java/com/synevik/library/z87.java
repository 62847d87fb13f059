package com.synevik.library;

/**
 * Glide's StateVerifier under its obfuscated name: catches use of a pooled object after it went
 * back to its pool. a() = newInstance, c() = throwIfRecycled, b(recycled) = setRecycled.
 */
public class z87 {
    private volatile boolean recycled;

    public static z87 a() {
        return new z87();
    }

    public void c() {
        if (this.recycled) {
            throw new IllegalStateException("Already released");
        }
    }

    public void b(boolean recycled) {
        this.recycled = recycled;
    }
}
