package com.synevik.library;

/** RenderResult under the short name ReceiptRenderer uses: a is a success (a() its value), b a failure. */
public abstract class u03<T> {

    private u03() {
    }

    public static final class a<T> extends u03<T> {
        private final T value;

        public a(T value) {
            this.value = value;
        }

        public T a() {
            return value;
        }
    }

    public static final class b<T> extends u03<T> {
        private final Throwable error;

        public b(Throwable error) {
            this.error = error;
        }

        public Throwable a() {
            return error;
        }
    }
}
