package com.synevik.library;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/**
 * androidx.core.view.inputmethod.InputConnectionCompat under the name the SDK's Java code uses:
 * createInputConnection is its createWrapper, with the committed content handed over as
 * {@link InputContentInfoCompat}.
 */
public final class InputConnectionCompat {

    public interface OnCommitContentListener {
        boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts);
    }

    private InputConnectionCompat() {
    }

    public static InputConnection createInputConnection(InputConnection inputConnection, EditorInfo editorInfo,
                                                        OnCommitContentListener listener) {
        return androidx.core.view.inputmethod.InputConnectionCompat.createWrapper(inputConnection, editorInfo,
                (info, flags, opts) -> listener.onCommitContent(new InputContentInfoCompat(info), flags, opts));
    }
}
