package com.synevik.library;

/**
 * The release task of the cleaner itself: the cleaner holds nothing to release.
 */
public final class CleanerReleaseTask implements Runnable {

    public static final CleanerReleaseTask INSTANCE = new CleanerReleaseTask();

    private CleanerReleaseTask() {
    }

    @Override
    public void run() {
    }
}
