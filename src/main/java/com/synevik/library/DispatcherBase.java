package com.synevik.library;

/**
 * A coroutine dispatcher (kotlinx.coroutines' CoroutineDispatcher) over ExecutionContext: dispatch
 * runs the block on the dispatcher's threads; isDispatchNeeded says whether a block must be
 * dispatched at all or may run at once in the caller.
 */
public abstract class DispatcherBase {

    public boolean isDispatchNeeded(ExecutionContext context) {
        return true;
    }

    public abstract void dispatch(ExecutionContext context, Runnable block);
}
