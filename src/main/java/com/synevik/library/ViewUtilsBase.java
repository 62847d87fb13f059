package com.synevik.library;

import android.view.View;

/**
 * Reads and sets a view's alpha for transitions; TransitionAlphaViewUtils uses the transition alpha.
 */
public abstract class ViewUtilsBase {

    public abstract float getAlpha(View view);

    public abstract void setAlpha(View view, float alpha);

    public abstract void saveAlphaState(View view);

    public abstract void resetAlphaState(View view);
}
