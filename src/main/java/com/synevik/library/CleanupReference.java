package com.synevik.library;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/**
 * A phantom reference to a registered object: once the object is unreachable, cleanUp() runs its release task once.
 */
public final class CleanupReference extends PhantomReference<Object> implements ResourceCleaner.CleanupAction {

    private final Set refs;
    private final Runnable releaseTask;

    public CleanupReference(Object referent, ReferenceQueue queue, Set refs, Runnable releaseTask, Object marker) {
        super(referent, queue);
        this.refs = refs;
        this.releaseTask = releaseTask;
    }

    @Override
    public void cleanUp() {
        if (refs.remove(this)) {
            clear();
            releaseTask.run();
        }
    }
}
