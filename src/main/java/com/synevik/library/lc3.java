package com.synevik.library;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;

/**
 * Firebase In-App Messaging's layout config module under its obfuscated name: b(metrics) gives the
 * banner's layout config for the screen (at most half its height and nine tenths of its width, at
 * the top, dismissed by itself).
 */
public class lc3 {

    public i93 b(DisplayMetrics metrics) {
        return new i93(0.3f, 0.3f, (int) (0.5f * metrics.heightPixels), (int) (0.9f * metrics.widthPixels),
                Gravity.TOP, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                false, true, true);
    }
}
