/*
 * Turns a SingleSource into a Maybe that emits the success value only when the predicate accepts
 * it and otherwise completes empty, while errors pass through unchanged. Each subscriber gets its
 * own FilterMaybeObserver. That observer subscribes upstream and is also the Disposable handed
 * downstream, so disposing downstream disposes the upstream subscription.
 */
package com.synevik.library;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.disposables.DisposableHelper;

public final class FilterMaybe<T> extends Maybe<T> {
    public final Predicate<? super T> predicate;
    public final SingleSource<T> source;

    public static final class FilterMaybeObserver<T> implements SingleObserver<T>, Disposable {
        public final MaybeObserver<? super T> downstream;
        public final Predicate<? super T> predicateTest;
        public Disposable upstream;

        public FilterMaybeObserver(MaybeObserver<? super T> actual, Predicate<? super T> predicate) {
            this.downstream = actual;
            this.predicateTest = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // An upstream is kept only when DisposableHelper.validate accepts it, and only then is this observer
            // handed downstream.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            Disposable tempDisposable = this.upstream;
            // upstream becomes DISPOSED before the old one's dispose() runs, so later isDisposed() calls read
            // DISPOSED.
            this.upstream = DisposableHelper.DISPOSED;
            tempDisposable.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onSuccess(T value) {
            boolean passed;
            try {
                // If the predicate throws, throwIfFatal rethrows fatal errors such as
                // VirtualMachineError, and any other exception goes to onError, so downstream
                // never sees the value.
                passed = this.predicateTest.test(value);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                this.downstream.onError(ex);
                return;
            }
            // With the predicate x > 0, for example, 5 gives onSuccess(5) and -1 gives
            // onComplete().
            if (passed) {
                this.downstream.onSuccess(value);
            } else {
                // A rejected value is dropped and downstream.onComplete() is called instead.
                this.downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }
    }

    public FilterMaybe(SingleSource<T> source2, Predicate<? super T> predicate2) {
        this.source = source2;
        this.predicate = predicate2;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        // The subscription is cold: nothing reaches source until a MaybeObserver subscribes, and
        // each subscription subscribes to source again with a fresh observer.
        this.source.subscribe(new FilterMaybeObserver<>(observer, this.predicate));
    }
}
