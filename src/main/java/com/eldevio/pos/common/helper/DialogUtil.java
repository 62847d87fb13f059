/*
 * Applies window attributes (width, height, gravity, background) to a dialog and shows or hides
 * the soft keyboard for a view. The window methods change nothing when the dialog or its window is
 * null, and the keyboard methods change nothing for a null view.
 */
package com.eldevio.pos.common.helper;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Window settings for dialogs (size, gravity, background) and the soft keyboard for their fields.
 */
public class DialogUtil {

    /**
     * Reads the window's current LayoutParams, changes only the width, and writes them back with
     * setAttributes so that the change takes effect. The width may be a pixel size or a constant
     * such as MATCH_PARENT.
     */
    public static void setWith(Dialog dialog, int width) {
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            window.setAttributes(params);
        }
    }

    /**
     * Works like setWith, but changes only the height.
     */
    public static void setHeight(Dialog dialog, int height) {
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = height;
            window.setAttributes(params);
        }
    }

    public static void setGravity(Dialog dialog, int gravity) {
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
    }

    public static void setBackgroundDrawableResource(Dialog dialog, int resId) {
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(resId);
        }
    }

    /** Focuses the field and opens the keyboard for it. */
    public static void showSoftInput(View view) {
        if (view == null) {
            return;
        }
        // Focus comes first because the keyboard is shown for the focused view.
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Flag 0 sets no HIDE_IMPLICIT_ONLY limit, so a keyboard that was opened explicitly is
            // hidden too.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
