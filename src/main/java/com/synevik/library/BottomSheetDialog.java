package com.synevik.library;

import android.content.Context;

/**
 * The material BottomSheetDialog under the readable name that files import from
 * com.synevik.library (twin of {@link of}).
 */
public class BottomSheetDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {

    public BottomSheetDialog(Context context) {
        super(context);
    }

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }
}
