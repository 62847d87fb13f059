package com.synevik.library;

import android.net.Uri;

/**
 * androidx.core.view.inputmethod.InputContentInfoCompat (a final class) under the name the SDK's
 * Java code uses: content that a keyboard commits (an image), handing on to the real one.
 */
public final class InputContentInfoCompat {

    private final androidx.core.view.inputmethod.InputContentInfoCompat info;

    public InputContentInfoCompat(androidx.core.view.inputmethod.InputContentInfoCompat info) {
        this.info = info;
    }

    public Uri getContentUri() {
        return info.getContentUri();
    }

    public Uri getLinkUri() {
        return info.getLinkUri();
    }

    public void requestPermission() {
        info.requestPermission();
    }

    public void releasePermission() {
        info.releasePermission();
    }

    public androidx.core.view.inputmethod.InputContentInfoCompat unwrap() {
        return info;
    }
}
