/*
 * Abstract hook that derives a Rect of bounds from a LayoutInfo.
 */
package com.synevik.library;

import android.graphics.Rect;

public abstract class BoundsProvider {

    public abstract Rect getBounds2(LayoutInfo layoutInfo);
}
