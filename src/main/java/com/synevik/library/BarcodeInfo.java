package com.synevik.library;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * A detected barcode: its text, size, corner points, format and bounds.
 */
public interface BarcodeInfo {

    String getText();

    int getSize();

    Point[] getCornerPoints();

    int getFormat();

    Rect boundingRect();
}
