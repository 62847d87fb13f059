package com.synevik.library;

/**
 * kotlinx.coroutines' YieldContext: put in the context by yield() when the dispatcher is Unconfined,
 * which then only marks that it was asked to dispatch (dispatchedUnconfined), so yield can run the
 * event loop itself.
 */
public final class YieldMarker implements ExecutionContext.Element {
    public static final ExecutionContext.Key<YieldMarker> KEY = new ExecutionContext.Key<>("YieldContext");

    public boolean dispatchedUnconfined;

    @Override
    public ExecutionContext.Key<?> getKey() {
        return KEY;
    }
}
