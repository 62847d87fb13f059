package com.synevik.library;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Readies a screen before the receipt view is drawn into an image (zr4(activity).a()): the soft
 * keyboard is closed and the focus cleared, so no cursor or keyboard inset shows in the image.
 */
public class zr4 {

    private final Activity activity;

    public zr4(Activity activity) {
        this.activity = activity;
    }

    public void a() {
        View focused = activity.getCurrentFocus();
        if (focused == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        focused.clearFocus();
    }
}
