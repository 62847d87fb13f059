/*
 * Job-backed value whose complete and completeExceptionally both go through makeCompleting, with a
 * failure wrapped in a FailedResult, and return its boolean result; it always reports itself
 * cancelable.
 */
package com.synevik.library;

public final class DeferredValue<T> extends JobBase implements CompletableValue<T> {
    public DeferredValue(CoroutineJob parent) {
        super(true);
        initParentJob(parent);
    }

    @Override
    public boolean completeExceptionally(Throwable exception) {
        return makeCompleting(new FailedResult(exception, false, 2, null));
    }

    @Override
    public boolean complete(T value) {
        return makeCompleting(value);
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

}
