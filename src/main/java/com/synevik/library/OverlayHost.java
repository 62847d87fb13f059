package com.synevik.library;

import android.graphics.drawable.Drawable;

/**
 * Something drawables can be put over (ViewOverlayAdapter).
 */
public interface OverlayHost {

    void addDrawable(Drawable drawable);

    void removeDrawable(Drawable drawable);
}
