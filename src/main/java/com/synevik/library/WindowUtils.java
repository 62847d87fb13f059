/*
 * Static helpers that change a dialog's window: its width, height, gravity and background colour.
 * Each one reads the window first and does nothing when the dialog has none.
 */
package com.synevik.library;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/** Sizes and places a dialog's window (the ingredient editor opens as a full-size sheet at the bottom). */
public final class WindowUtils {
    private WindowUtils() {
    }

    public static void setWidth(Dialog dialog, int width) {
        Window window = dialog.getWindow();
        // getWindow can return null, and the change is then skipped without error.
        if (window != null) {
            // The attributes are read, changed, and written back with setAttributes, so the window
            // applies the new size. Width accepts pixels or a LayoutParams constant such as
            // MATCH_PARENT.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            window.setAttributes(params);
        }
    }

    public static void setHeight(Dialog dialog, int height) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = height;
            window.setAttributes(params);
        }
    }

    public static void setGravity(Dialog dialog, int gravity) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
    }

    /** Gives the window the background colour it slides in with. */
    public static void setAnimation(Dialog dialog, int colorRes) {
        Window window = dialog.getWindow();
        if (window != null) {
            // The colour resource is resolved with the dialog's own context and set as a plain
            // colour background.
            window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(dialog.getContext(), colorRes)));
        }
    }
}
