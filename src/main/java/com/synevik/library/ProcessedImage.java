/*
 * Describes one image payload together with its Exif data, format, size, crop rectangle, rotation,
 * transform matrix and options. Static factories build the AutoValue implementation from a CameraX
 * ImageProxy, a Bitmap or a byte array, filling in format and size from the payload where it can
 * supply them.
 */
package com.synevik.library;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

public abstract class ProcessedImage<T> {
    public abstract Rect getCropRect();

    public abstract Exif getExif();

    public abstract int getFormat();

    public abstract ImageOptions getOptions();

    public abstract T getPayload();

    public abstract int getRotationDegrees();

    public abstract Size getSize();

    public abstract Matrix getTransformMatrix();

    public ProcessedImage() {
    }

    public static ProcessedImage<androidx.camera.core.ImageProxy> fromImageProxy(androidx.camera.core.ImageProxy imageProxy, Exif exif, Size size, Rect rect, int rotationDegrees, Matrix matrix, ImageOptions options) {

        // 256 is the JPEG image format.
        if (imageProxy.getFormat() == 256) {
            // A null Exif for a JPEG proxy fails here, before any object is built.
            Preconditions.checkNotNull(exif, "JPEG image must have Exif.");
        }

        // The format always comes from the proxy, not from the caller.
        return new AutoValue_ProcessedImage<>(imageProxy, exif, imageProxy.getFormat(), size, rect, rotationDegrees, matrix, options);
    }

    public static ProcessedImage<androidx.camera.core.ImageProxy> fromImageProxyDefaultSize(androidx.camera.core.ImageProxy imageProxy, Exif exif, Rect rect, int rotationDegrees, Matrix matrix, ImageOptions options) {
        // Size is taken from the proxy's own width and height.
        return fromImageProxy(imageProxy, exif, new Size(imageProxy.getWidth(), imageProxy.getHeight()), rect, rotationDegrees, matrix, options);
    }

    public static ProcessedImage<Bitmap> fromBitmap(Bitmap bitmap, Exif exif, Rect rect, int rotationDegrees, Matrix matrix, ImageOptions options) {
        return new AutoValue_ProcessedImage<>(bitmap, exif, 42, new Size(bitmap.getWidth(), bitmap.getHeight()), rect, rotationDegrees, matrix, options);
    }

    /**
     * Format and size are taken as given, without checks against the bytes.
     */
    public static ProcessedImage<byte[]> fromByteArray(byte[] bytes, Exif exif, int format, Size size, Rect rect, int rotationDegrees, Matrix matrix, ImageOptions options) {
        return new AutoValue_ProcessedImage<>(bytes, exif, format, size, rect, rotationDegrees, matrix, options);
    }

    public boolean hasCropRectMatchingSize() {
        // The answer comes from Geometry.compareRectWithSize on this image's crop rectangle and
        // size.
        return Geometry.compareRectWithSize(getCropRect(), getSize());
    }
}
