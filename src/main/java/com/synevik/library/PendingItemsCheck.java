package com.synevik.library;

/**
 * A source that is not running always reports no items, even if jobs are still pending or queued.
 */
public final class PendingItemsCheck extends DispatchPredicate {

    public final Dispatcher source;

    public PendingItemsCheck(Dispatcher source) {
        this.source = source;
    }

    @Override
    public boolean hasItems() {
        // Running, and with pending or queued work, or a delegate that has items.
        return source.isRunning() && (source.getPendingJobCount() > 0
                || source.getQueuedItemCount() > 0
                || (source.hasDelegate() && source.getDelegate().isNotEmpty()));
    }
}
