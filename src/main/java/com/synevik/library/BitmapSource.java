/*
 * Wraps a Bitmap as a RasterImage, answering size, pixel and crop queries straight from it.
 */
package com.synevik.library;

import android.graphics.Bitmap;

/**
 * An Android bitmap as an image to print.
 */
public class BitmapSource implements RasterImage {

    public final Bitmap bitmap;

    public BitmapSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    public RasterImage crop(int x, int y, int width, int height) {
        // Copies the region into a new BitmapSource; Bitmap.createBitmap throws
        // IllegalArgumentException if the region leaves the bitmap's bounds.
        return new BitmapSource(Bitmap.createBitmap(bitmap, x, y, width, height));
    }

    @Override
    public int getRGB(int x, int y) {
        return bitmap.getPixel(x, y);
    }
}
