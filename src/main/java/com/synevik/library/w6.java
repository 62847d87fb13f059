package com.synevik.library;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Provides the lifecycle of an activity-retained component (the role of Hilt's
 * ActivityRetainedComponentManager.LifecycleModule): b() makes a new one.
 */
public final class w6 {
    private w6() {
    }

    public static x6 b() {
        return new RetainedLifecycle();
    }

    /** A retained lifecycle that runs its listeners once, when it is cleared. */
    public static final class RetainedLifecycle implements x6 {
        private final Set<OnClearedListener> listeners = new LinkedHashSet<>();
        private boolean cleared;

        @Override
        public void addOnClearedListener(OnClearedListener listener) {
            if (cleared) {
                throw new IllegalStateException("There was a race between the call to add/remove an OnClearedListener and onCleared(). This can happen when posting to the Main thread from a background thread, which is not supported.");
            }
            listeners.add(listener);
        }

        @Override
        public void removeOnClearedListener(OnClearedListener listener) {
            if (cleared) {
                throw new IllegalStateException("There was a race between the call to add/remove an OnClearedListener and onCleared(). This can happen when posting to the Main thread from a background thread, which is not supported.");
            }
            listeners.remove(listener);
        }

        /** Runs the listeners; the component is not used any more after this. */
        public void dispatchOnCleared() {
            cleared = true;
            for (OnClearedListener listener : listeners) {
                listener.onCleared();
            }
        }
    }
}
