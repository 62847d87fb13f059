package com.synevik.library;

/**
 * Builds a collection value by value.
 */
public abstract class CollectionBuilder {

    public abstract CollectionBuilder add(Object value);
}
