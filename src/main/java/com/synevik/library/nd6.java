package com.synevik.library;

/**
 * Glide's Resource under its obfuscated name: a loaded resource that can be pooled. d() =
 * getResourceClass, get(), b() = getSize (bytes), c() = recycle.
 */
public interface nd6<Z> {

    Class<Z> d();

    Z get();

    int b();

    void c();
}
