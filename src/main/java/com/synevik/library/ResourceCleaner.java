/*
 * Runs release tasks for registered objects through references tied to one shared reference queue.
 * A daemon thread started by create drains that queue together with the shared set of registered
 * references.
 */
package com.synevik.library;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ResourceCleaner {
    public final ReferenceQueue referenceQueue = new ReferenceQueue();
    public final Set phantomRefs = Collections.synchronizedSet(new HashSet());

    private ResourceCleaner() {
    }

    public static ResourceCleaner create() {
        ResourceCleaner resourceCleaner = new ResourceCleaner();
        // The cleaner registers itself with CleanerReleaseTask before its drain thread starts.
        resourceCleaner.register(resourceCleaner, CleanerReleaseTask.INSTANCE);
        Thread thread = new Thread(new ReferenceDrainer(resourceCleaner.referenceQueue, resourceCleaner.phantomRefs), "MlKitCleaner");
        thread.setDaemon(true);
        thread.start();
        return resourceCleaner;
    }

    public CleanupAction register(Object object, Runnable releaseTask) {
        CleanupReference phantomReference = new CleanupReference(object, this.referenceQueue, this.phantomRefs, releaseTask, null);
        // Keeping each reference in the synchronized set holds the reference object reachable, so
        // it can still be queued after its referent is gone.
        this.phantomRefs.add(phantomReference);
        return phantomReference;
    }

    public interface CleanupAction {
        void cleanUp();
    }
}
