package com.synevik.library;

/**
 * The generated code's marker argument of TimingSnapshot's constructor (only its builder makes one);
 * always null.
 */
public final class SnapshotMarker {

    private SnapshotMarker() {
    }
}
