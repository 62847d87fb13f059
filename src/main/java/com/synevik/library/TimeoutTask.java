/*
 * Runs as a timeout for a pending call. It fails the completion source with an IOException whose
 * message is TIMEOUT, and logs a warning only when trySetException returns true.
 */
package com.synevik.library;

import android.util.Log;

import java.io.IOException;

public final class TimeoutTask implements Runnable {
    public final CompletionSource callback;

    public TimeoutTask(CompletionSource callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (this.callback.trySetException(new IOException("TIMEOUT"))) {
            Log.w("Rpc", "No response");
        }

    }
}
