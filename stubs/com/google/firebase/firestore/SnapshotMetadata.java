package com.google.firebase.firestore;

/**
 * Stand-in for com.google.firebase.firestore.SnapshotMetadata. Every write of the stand-in store is
 * committed at once, so there are never pending writes and nothing comes from a stale cache.
 */
public class SnapshotMetadata {

    public boolean hasPendingWrites() {
        return false;
    }

    public boolean isFromCache() {
        return false;
    }

    /** hasPendingWrites() */
    public boolean a() {
        return hasPendingWrites();
    }

    /** isFromCache() */
    public boolean b() {
        return isFromCache();
    }
}
