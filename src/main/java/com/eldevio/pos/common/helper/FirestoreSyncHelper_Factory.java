/*
 * Provider for FirestoreSyncHelper: each get() asks contextProvider for a Context and builds a new
 * helper from it. Every get() therefore yields a separate instance with its own listeners,
 * lastSyncTime and LiveData holders.
 */
package com.eldevio.pos.common.helper;

import android.content.Context;

import com.synevik.library.wk5;

public final class FirestoreSyncHelper_Factory implements wk5<FirestoreSyncHelper> {
    private final wk5<Context> contextProvider;

    public FirestoreSyncHelper_Factory(wk5<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public FirestoreSyncHelper get() {
        return newInstance(contextProvider.get());
    }

    public static FirestoreSyncHelper_Factory create(wk5<Context> contextProvider) {
        return new FirestoreSyncHelper_Factory(contextProvider);
    }

    public static FirestoreSyncHelper newInstance(Context context) {
        return new FirestoreSyncHelper(context);
    }
}
