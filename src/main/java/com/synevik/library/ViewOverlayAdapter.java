/*
 * Lets code written against OverlayHost draw Drawables over a View, forwarding adds and removes to
 * the view's overlay, which is fetched once in the constructor.
 */
package com.synevik.library;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;

public class ViewOverlayAdapter implements OverlayHost {
    public final ViewOverlay overlay;

    public ViewOverlayAdapter(View hostView) {
        overlay = hostView.getOverlay();
    }

    @Override
    public void addDrawable(Drawable drawable) {
        overlay.add(drawable);
    }

    @Override
    public void removeDrawable(Drawable drawable) {
        overlay.remove(drawable);
    }
}
