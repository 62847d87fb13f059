/*
 * Singleton dispatcher whose isDispatchNeeded always answers false. Its dispatch accepts only
 * contexts holding a YieldMarker, where it sets that marker's dispatchedUnconfined flag.
 */
package com.synevik.library;

public final class UnconfinedDispatcher extends DispatcherBase {
    public static final UnconfinedDispatcher INSTANCE = new UnconfinedDispatcher();

    private UnconfinedDispatcher() {
    }

    @Override
    public boolean isDispatchNeeded(ExecutionContext coroutineContext) {
        return false;
    }

    @Override
    public void dispatch(ExecutionContext coroutineContext, Runnable block) {
        // Only marks the yield context; the block is not run here
        YieldMarker yieldContext = coroutineContext.get(YieldMarker.KEY);
        // A context without a YieldMarker is rejected with an exception rather than having its
        // block silently ignored.
        if (yieldContext == null) {
            throw new UnsupportedOperationException("Dispatchers.Unconfined.dispatch function can only be used by the yield function. If you wrap Unconfined dispatcher in your code, make sure you properly delegate isDispatchNeeded and dispatch calls.");
        }
        yieldContext.dispatchedUnconfined = true;
    }

    @Override
    public String toString() {
        return "Dispatchers.Unconfined";
    }
}
