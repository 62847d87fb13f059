/*
 * A Maybe operator that passes the source's success value downstream only when the predicate
 * accepts it, and otherwise completes empty. subscribeActual wraps each downstream observer in a
 * FilterObserver and subscribes that observer to the source. The observer hands itself downstream
 * as the Disposable, so dispose and isDisposed act on the upstream it stored in onSubscribe.
 * Errors and completion pass through unchanged.
 */
package com.synevik.library;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.disposables.DisposableHelper;

public final class FilterSingle<T> extends SingleOperator<T, T> {
    public final Predicate<? super T> predicate;

    public FilterSingle(MaybeSource<T> source, Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> t) {
        this.source.subscribe(new FilterSingle.FilterObserver(t, this.predicate));
    }

    public static final class FilterObserver<T> implements MaybeObserver<T>, Disposable {
        public final MaybeObserver<? super T> downstream;
        public final Predicate<? super T> predicate;
        public Disposable upstream;

        public FilterObserver(MaybeObserver<? super T> actual, Predicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // If upstream is already set, validate returns false and disposes d, so downstream
            // sees onSubscribe at most once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }

        }

        @Override
        public void dispose() {
            Disposable d = this.upstream;
            // upstream is set to DISPOSED before the old one is disposed, so isDisposed reports
            // true afterwards.
            this.upstream = DisposableHelper.DISPOSED;
            d.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onSuccess(T value) {
            boolean b;
            try {
                b = this.predicate.test(value);
            } catch (Throwable e) {
                // throwIfFatal rethrows fatal errors. Any other predicate exception becomes
                // onError, and the value is not delivered.
                Exceptions.throwIfFatal(e);
                this.downstream.onError(e);
                return;
            }

            // Example: with the predicate x > 0, the value 5 emits onSuccess(5), while -1
            // completes the Maybe empty.
            if (b) {
                this.downstream.onSuccess(value);
            } else {
                this.downstream.onComplete();
            }

        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }
    }
}
