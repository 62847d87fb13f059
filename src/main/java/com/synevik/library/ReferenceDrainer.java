package com.synevik.library;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/**
 * Waits on the cleaner's reference queue and cleans up each reference that arrives, until no reference is left.
 */
public final class ReferenceDrainer implements Runnable {

    private final ReferenceQueue queue;
    private final Set refs;

    public ReferenceDrainer(ReferenceQueue queue, Set refs) {
        this.queue = queue;
        this.refs = refs;
    }

    @Override
    public void run() {
        while (!refs.isEmpty()) {
            try {
                Reference<?> reference = queue.remove();
                if (reference instanceof ResourceCleaner.CleanupAction) {
                    ((ResourceCleaner.CleanupAction) reference).cleanUp();
                }
            } catch (InterruptedException ignored) {
                // keep draining
            }
        }
    }
}
