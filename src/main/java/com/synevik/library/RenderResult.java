package com.synevik.library;

/** The outcome of rendering: Success with the value, or Failure with what went wrong. */
public abstract class RenderResult<T> {

    private RenderResult() {
    }

    public static final class Success<T> extends RenderResult<T> {
        private final T value;

        public Success(T value) {
            this.value = value;
        }

        public T getValue() {
            return value;
        }
    }

    public static final class Failure<T> extends RenderResult<T> {
        private final Throwable error;

        public Failure(Throwable error) {
            this.error = error;
        }

        public Throwable getError() {
            return error;
        }
    }
}
