package com.synevik.library;

/**
 * Lifecycle of an activity-retained component (the role of Hilt's ActivityRetainedLifecycle):
 * listeners added here run once the retained component is cleared for good.
 */
public interface x6 {
    void addOnClearedListener(OnClearedListener listener);

    void removeOnClearedListener(OnClearedListener listener);

    interface OnClearedListener {
        void onCleared();
    }
}
