package com.synevik.library;

import android.content.Context;

import com.google.mlkit.common.sdkinternal.SharedPrefManager;

/** ML Kit common's SharedPrefManager; the session id is its ML SDK instance id. */
public class SessionIdProvider extends SharedPrefManager {
    public SessionIdProvider(Context context) {
        super(context);
    }

    public String getSessionId() {
        return getMlSdkInstanceId();
    }
}
