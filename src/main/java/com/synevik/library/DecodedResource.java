package com.synevik.library;

/**
 * A decoded resource (Glide's Resource): the value, its class, its size in bytes, and recycle to
 * give its memory back once no one uses it.
 */
public interface DecodedResource<Z> {

    Class<Z> getResourceClass();

    Z get();

    int getSize();

    void recycle();
}
