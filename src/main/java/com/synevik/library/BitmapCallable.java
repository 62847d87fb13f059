package com.synevik.library;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

/** Waits for the web view to hand over the rendered bitmap (or a failure) and returns it. */
public final class BitmapCallable implements Callable<Bitmap> {
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile Bitmap bitmap;
    private volatile Throwable error;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        done.countDown();
    }

    public void setError(Throwable error) {
        this.error = error;
        done.countDown();
    }

    @Override
    public Bitmap call() throws Exception {
        done.await();
        if (error != null) {
            throw new IllegalStateException("Rendering failed", error);
        }
        return bitmap;
    }
}
