package com.synevik.library;

/**
 * Passes the source's value downstream only when the predicate accepts it.
 */
public final class FilterMaybe<T> extends fc4<T> {
    public final ge5<? super T> predicate;
    public final q27<T> source;

    public static final class FilterMaybeObserver<T> implements k27<T>, pm1 {
        public final wc4<? super T> downstream;
        public final ge5<? super T> predicateTest;
        public pm1 upstream;

        public FilterMaybeObserver(wc4<? super T> actual, ge5<? super T> predicate) {
            this.downstream = actual;
            this.predicateTest = predicate;
        }

        @Override
        public void b(pm1 d) {
            // An upstream is kept only when tm1.v accepts it, and only then is this observer
            // handed downstream.
            if (tm1.v(this.upstream, d)) {
                this.upstream = d;
                this.downstream.b(this);
            }
        }

        @Override
        public void f() {
            pm1 tempDisposable = this.upstream;
            // upstream becomes DISPOSED before the old one's f() runs, so later j() calls read
            // DISPOSED.
            this.upstream = tm1.DISPOSED;
            tempDisposable.f();
        }

        @Override
        public boolean j() {
            return this.upstream.j();
        }

        @Override
        public void onSuccess(T value) {
            boolean passed;
            try {
                passed = this.predicateTest.test(value);
            } catch (Throwable ex) {
                p02.b(ex);
                this.downstream.onError(ex);
                return;
            }
            if (passed) {
                this.downstream.onSuccess(value);
            } else {
                // A rejected value is dropped and downstream.a() is called instead.
                this.downstream.a();
            }
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }
    }

    public FilterMaybe(q27<T> source2, ge5<? super T> predicate2) {
        this.source = source2;
        this.predicate = predicate2;
    }

    @Override
    public void u(wc4<? super T> observer) {
        // Each subscriber gets its own observer; the predicate is shared between them.
        this.source.c(new FilterMaybeObserver<>(observer, this.predicate));
    }
}
