package com.synevik.library;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

/** View helpers of the help chat's toolbar. */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** The colour of a colour resource, in the view's context. */
    public static int resolveColor(View view, int colorRes) {
        return ContextUtilsKt.getColorCompat(view.getContext(), colorRes);
    }

    /** Tints the image of the view with one colour. */
    public static void setTint(ImageView view, int color) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color));
    }
}
