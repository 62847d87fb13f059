/*
 * Handler subclass with no extra behavior; the no-argument form uses the calling thread's Looper.
 */
package com.synevik.library;

import android.os.Handler;
import android.os.Looper;

public final class UiHandler extends Handler {

    public UiHandler() {
    }

    public UiHandler(Looper looper) {
        super(looper);
    }
}
