package com.synevik.library;

/**
 * An interface for inter-request communication.
 */
public interface RequestCoordinator {

    boolean isAnyResourceSet();

    boolean canSetImage(LoadRequest request);

    boolean canNotifyStatusChanged(LoadRequest request);

    boolean canNotifyCleared(LoadRequest request);

    void onRequestSuccess(LoadRequest request);

    /**
     * Returns the root {@link RequestCoordinator} for a full hierarchy.
     */
    RequestCoordinator getRoot();

    void onRequestFailed(LoadRequest request);

    /**
     * Only SUCCESS and FAILED count as complete. PAUSED and CLEARED do not.
     */
    enum RequestStatus {
        RUNNING(false /*isComplete*/),
        PAUSED(false /*isComplete*/),
        CLEARED(false /*isComplete*/),
        SUCCESS(true /*isComplete*/),
        FAILED(true /*isComplete*/);

        public final boolean complete;

        /**
         * The flag is fixed per constant and returned by isComplete.
         */
        RequestStatus(boolean isComplete) {
            this.complete = isComplete;
        }

        public boolean isComplete() {
            return complete;
        }
    }
}
