/*
 * Implemented by anything that can report its bounds as an android.graphics.Rect.
 */
package com.synevik.library;

import android.graphics.Rect;

public interface HasBounds {
    Rect getBounds();
}
