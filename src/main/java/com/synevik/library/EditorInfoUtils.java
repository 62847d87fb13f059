package com.synevik.library;

import android.view.inputmethod.EditorInfo;

import androidx.core.view.inputmethod.EditorInfoCompat;

/** androidx EditorInfoCompat under the name the SDK's Java code calls it by. */
public final class EditorInfoUtils {

    private EditorInfoUtils() {
    }

    public static void setContentMimeTypes(EditorInfo editorInfo, String[] mimeTypes) {
        EditorInfoCompat.setContentMimeTypes(editorInfo, mimeTypes);
    }
}
