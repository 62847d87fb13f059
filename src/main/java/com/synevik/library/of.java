package com.synevik.library;

import android.content.Context;

/**
 * The material BottomSheetDialog under the short name that dialog fragments build in
 * onCreateDialog: {@code new of(getContext(), getTheme())}.
 */
public class of extends com.google.android.material.bottomsheet.BottomSheetDialog {

    public of(Context context) {
        super(context);
    }

    public of(Context context, int theme) {
        super(context, theme);
    }
}
