package com.synevik.library;

/** Told when a counter grid changed the cart by itself (a quick-added item): the twin of CartChangeListener. */
public interface ef3 {
    /** The cart changed (onCartChanged). */
    void S();
}
