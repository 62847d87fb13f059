package com.synevik.library;

/**
 * Provider of a binding, the name some factories implement (the role of dagger.internal.Factory).
 */
public interface Provider3<T> extends wk5<T> {
}
