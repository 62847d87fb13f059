package com.synevik.library;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Makes subscriptions that hold no work of their own: each starts live and only records being
 * disposed.
 */
public final class DisposableFactory {
    private DisposableFactory() {
    }

    public static Subscription create() {
        return new Subscription() {
            private final AtomicBoolean disposed = new AtomicBoolean();

            @Override
            public void dispose() {
                disposed.set(true);
            }

            @Override
            public boolean isDisposed() {
                return disposed.get();
            }
        };
    }
}
