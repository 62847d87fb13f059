package com.synevik.library;

/**
 * A sink values are offered to.
 */
public interface OfferableSink<T> {

    boolean offer(T value);
}
