/*
 * Declares a source of bitmap frames that callers step through by index, with accessors for size,
 * frame count and raw data. Its nested BitmapPool is where byte arrays, int arrays and bitmaps are
 * obtained and released.
 */
package com.synevik.library;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public interface FrameSource {

    void advance();

    void clear();

    ByteBuffer getData();

    int getCurrentFrameIndex();

    int getFrameCount();

    int getHeight();

    Bitmap getNextFrame();

    int getWidth();

    void resetFrame();

    void setConfig(Bitmap.Config config);

    public interface BitmapPool {
        byte[] obtainByteArray(int size);

        int[] obtainIntArray(int size);

        Bitmap obtain(int width, int height, Bitmap.Config config);

        void releaseByteArray(byte[] bytes);

        void releaseIntArray(int[] ints);

        void releaseBitmap(Bitmap bitmap);
    }
}
