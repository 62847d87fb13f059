package com.synevik.library;

import com.google.android.gms.internal.mlkit_common.zznm;

/** ML Kit common's hook (its obfuscated zznm.zza) that a model resource calls once it is released. */
public final class ExecutionTracker {
    private ExecutionTracker() {
    }

    public static void notifyReleased() {
        zznm.zza();
    }
}
