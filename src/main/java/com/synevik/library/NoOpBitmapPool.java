/*
 * A shared BitmapStore that keeps nothing: put and evict do nothing, and contains always returns
 * false.
 */
package com.synevik.library;

import android.graphics.Bitmap;

public final class NoOpBitmapPool implements BitmapStore {
    public static final NoOpBitmapPool INSTANCE = new NoOpBitmapPool();

    private NoOpBitmapPool() {
    }

    @Override
    public void put(Bitmap bitmap, boolean valid) {
    }

    @Override
    public boolean contains(Bitmap bitmap) {
        return false;
    }

    @Override
    public void evict(Bitmap bitmap) {
    }
}
