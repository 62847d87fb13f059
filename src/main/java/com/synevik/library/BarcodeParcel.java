package com.synevik.library;

import android.graphics.Point;

/**
 * The barcode fields that PointBounds reads.
 */
public class BarcodeParcel {

    public String text;
    public int size;
    public Point[] cornerPoints;
    public int format;
}
