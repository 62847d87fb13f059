package com.synevik.library;

import android.graphics.Bitmap;

/** BitmapSource (a bitmap as a raster image to print) under the name PrintableBitmap uses. */
public class BitmapContent extends BitmapSource {

    public BitmapContent(Bitmap bitmap) {
        super(bitmap);
    }
}
