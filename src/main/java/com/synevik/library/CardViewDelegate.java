/*
 * Lets card-drawing code set a view's background and padding and read its corner-overlap and
 * compat-padding flags.
 */
package com.synevik.library;

import android.graphics.drawable.Drawable;

public interface CardViewDelegate {

  void setBackgroundDrawable(Drawable background);

  Drawable getBackground();

  void setPadding(int left, int top, int right, int bottom);

  boolean getPreventCornerOverlap();

  boolean getUseCompatPadding();
}
