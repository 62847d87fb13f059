/*
 * Abstract sink base that inherits an atomic int from AtomicInteger and makes offer final so it
 * always throws UnsupportedOperationException.
 */
package com.synevik.library;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractNoOfferSubscriber<T> extends AtomicInteger implements OfferableSink<T> {
    @Override // com.synevik.library.OfferableSink
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
