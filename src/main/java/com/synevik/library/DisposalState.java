package com.synevik.library;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Disposing through an atomic reference (RxJava's DisposableHelper): DISPOSED marks a reference
 * whose resource was disposed of; setOnce sets the resource once (a second one is disposed of and
 * reported); dispose swaps DISPOSED in and disposes of what was there.
 */
public final class DisposalState {

    /** The marker of a disposed reference. */
    public static final DisposableResource DISPOSED = new DisposableResource() {
        @Override
        public void dispose() {
        }

        @Override
        public boolean isDisposed() {
            return true;
        }

        @Override
        public String toString() {
            return "DISPOSED";
        }
    };

    private DisposalState() {
    }

    public static boolean setOnce(AtomicReference<DisposableResource> field, DisposableResource resource) {
        if (resource == null) {
            throw new NullPointerException("d is null");
        }
        if (!field.compareAndSet(null, resource)) {
            resource.dispose();
            if (field.get() != DISPOSED) {
                ErrorHooks.onError(new IllegalStateException("Disposable already set!"));
            }
            return false;
        }
        return true;
    }

    public static boolean dispose(AtomicReference<DisposableResource> field) {
        DisposableResource current = field.get();
        if (current != DISPOSED) {
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
        return false;
    }
}
