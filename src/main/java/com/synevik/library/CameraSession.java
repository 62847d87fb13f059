package com.synevik.library;

/**
 * Runs a camera command inside a batch (CommandRunnable).
 */
public interface CameraSession {

    void beginBatch();

    void runInBatch(Runnable task);

    void endBatch();
}
