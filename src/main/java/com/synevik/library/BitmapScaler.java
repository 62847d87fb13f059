package com.synevik.library;

import android.graphics.Bitmap;

/** Sizes images for a printer: millimetres to dots, and bitmaps scaled to a width. */
public final class BitmapScaler {

    public static final float MM_PER_INCH = 25.4f;

    /** Printable width in dots: printWidthInMm at printerDpi dots per inch. */
    public int mmToPixels(int printWidthInMm, int printerDpi) {
        return Math.round(printWidthInMm * printerDpi / MM_PER_INCH);
    }

    /** The bitmap scaled to the width, keeping its proportions. */
    public Bitmap c(Bitmap bitmap, int width) {
        if (bitmap == null || width <= 0 || bitmap.getWidth() == width) {
            return bitmap;
        }
        int height = Math.max(1, Math.round(bitmap.getHeight() * (float) width / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * The bitmap scaled down to fit printWidth dots, at most maxHeightMm millimetres high at
     * printerDpi (an image taller than that is made smaller; a small one stays as it is).
     */
    public Bitmap scale(Bitmap bitmap, int printWidth, int printerDpi, int maxHeightMm) {
        int maxHeight = Math.round(maxHeightMm * printerDpi / MM_PER_INCH);
        float ratio = Math.min(printWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight());
        if (ratio >= 1f) {
            return bitmap;
        }
        int width = Math.max(1, Math.round(bitmap.getWidth() * ratio));
        int height = Math.max(1, Math.round(bitmap.getHeight() * ratio));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
