package com.synevik.library;

import android.graphics.Bitmap;

/**
 * A pool of bitmaps that can be put, looked up and evicted.
 */
public interface BitmapStore {

    void put(Bitmap bitmap, boolean valid);

    boolean contains(Bitmap bitmap);

    void evict(Bitmap bitmap);
}
