package com.synevik.library;

import android.graphics.Bitmap;
import android.media.Image;

import androidx.camera.core.j;

/**
 * Stands in for the obfuscated name of ML Kit's InputImage (ML Kit is not served): a(image,
 * rotation) is fromMediaImage. It keeps the frame's pixels for the stand-in scanner (qu).
 */
public class ee3 {
    public final Bitmap bitmap;
    public final int rotationDegrees;

    ee3(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
    }

    /** fromMediaImage: the stand-in camera's images carry their pixels as a bitmap. */
    public static ee3 a(Image image, int rotationDegrees) {
        Bitmap bitmap = image instanceof j.FrameImage ? ((j.FrameImage) image).getBitmap() : null;
        return new ee3(bitmap, rotationDegrees);
    }
}
