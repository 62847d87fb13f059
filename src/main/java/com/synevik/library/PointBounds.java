/*
 * Adapts a BarcodeParcel to the BarcodeInfo interface. Each getter reads the matching field of the
 * wrapped parcel on every call. boundingRect derives the smallest axis-aligned rectangle that
 * encloses the corner points.
 */
package com.synevik.library;

import android.graphics.Point;
import android.graphics.Rect;

public final class PointBounds implements BarcodeInfo {
    public final BarcodeParcel source;

    public PointBounds(BarcodeParcel source) {
        this.source = source;
    }

    @Override
    public final String getText() {
        return source.text;
    }

    @Override
    public final int getSize() {
        return source.size;
    }

    @Override
    public final Point[] getCornerPoints() {
        return source.cornerPoints;
    }

    @Override
    public final int getFormat() {
        return source.format;
    }

    /**
     * Returns null when cornerPoints is null. Otherwise it tracks the minimum and maximum x and y
     * over all points. Example: points (2,5), (8,1) and (4,9) give Rect(2, 1, 8, 9). An empty
     * array leaves the start values in place, giving left and top of Integer.MAX_VALUE and right
     * and bottom of Integer.MIN_VALUE.
     */
    @Override
    public final Rect boundingRect() {
        if (source.cornerPoints != null) {
            Point[] points = source.cornerPoints;
            int i =0;
            int left = Integer.MAX_VALUE;
            int top = Integer.MAX_VALUE;
            int right = Integer.MIN_VALUE;
            int bottom = Integer.MIN_VALUE;
            while (i < points.length) {
                Point corner = points[i];
                left = Math.min(left, corner.x);
                right = Math.max(right, corner.x);
                top = Math.min(top, corner.y);
                bottom = Math.max(bottom, corner.y);
                i++;
            }
            return new Rect(left, top, right, bottom);
        }
        return null;
    }
}
