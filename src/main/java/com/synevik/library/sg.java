package com.synevik.library;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** ContextCompat's drawable lookup, under the name its callers use. */
public final class sg {

    private sg() {
    }

    /** The drawable of the given resource id, themed for the context. */
    public static Drawable b(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
