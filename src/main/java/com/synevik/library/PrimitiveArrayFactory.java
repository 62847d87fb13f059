package com.synevik.library;

/**
 * Makes new arrays of one primitive type.
 */
public abstract class PrimitiveArrayFactory<T> {

    public abstract T newArray(int length);
}
