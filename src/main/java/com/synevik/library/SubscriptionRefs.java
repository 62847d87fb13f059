package com.synevik.library;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Helpers for a {@link Subscription} kept in an atomic reference that may be disposed at any time.
 */
public final class SubscriptionRefs {
    /** The value a reference holds once it has been disposed. */
    public static final Subscription DISPOSED = new Subscription() {
        @Override
        public void dispose() {
        }

        @Override
        public boolean isDisposed() {
            return true;
        }
    };

    private SubscriptionRefs() {
    }

    /**
     * Puts {@code next} into the reference without disposing the old one. If the reference was
     * disposed already, {@code next} is disposed instead and false is returned.
     */
    public static boolean replace(AtomicReference<Subscription> ref, Subscription next) {
        while (true) {
            Subscription current = ref.get();
            if (current == DISPOSED) {
                if (next != null) {
                    next.dispose();
                }
                return false;
            }
            if (ref.compareAndSet(current, next)) {
                return true;
            }
        }
    }
}
