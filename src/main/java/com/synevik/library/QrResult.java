package com.synevik.library;

/** The outcome of rendering a memo's HTML (QrGenerator): Success with the bitmap, or Failure. */
public abstract class QrResult<T> {

    private QrResult() {
    }

    public static final class Success<T> extends QrResult<T> {
        private final T value;

        public Success(T value) {
            this.value = value;
        }

        public T getValue() {
            return value;
        }
    }

    public static final class Failure<T> extends QrResult<T> {
        private final Throwable error;

        public Failure(Throwable error) {
            this.error = error;
        }

        public Throwable getError() {
            return error;
        }
    }
}
