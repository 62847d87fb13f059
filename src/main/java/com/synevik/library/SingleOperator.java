package com.synevik.library;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.internal.fuseable.HasUpstreamMaybeSource;

/**
 * A Maybe operator over an upstream Maybe source (RxJava's AbstractMaybeWithUpstream, which is not
 * public): subclasses subscribe their own observer to source in subscribeActual.
 */
public abstract class SingleOperator<T, R> extends Maybe<R> implements HasUpstreamMaybeSource<T> {
    protected final MaybeSource<T> source;

    public SingleOperator(MaybeSource<T> source) {
        this.source = source;
    }

    @Override
    public final MaybeSource<T> source() {
        return this.source;
    }
}
