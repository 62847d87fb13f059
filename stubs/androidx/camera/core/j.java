package androidx.camera.core;

import android.graphics.Bitmap;
import android.media.Image;

/**
 * Stands in for CameraX's ImageProxy under its obfuscated name (camera-core is not served): one
 * frame of the stand-in camera. k1() is getImage, W0() getImageInfo, close() hands the frame back.
 */
public class j implements AutoCloseable {
    private final FrameImage image;
    private final int rotationDegrees;
    private boolean closed;

    public j(Bitmap bitmap, int rotationDegrees) {
        this.image = new FrameImage(bitmap);
        this.rotationDegrees = rotationDegrees;
    }

    /** getImage */
    public Image k1() {
        return closed ? null : image;
    }

    /** getImageInfo */
    public ImageInfo W0() {
        return new ImageInfo(rotationDegrees);
    }

    @Override
    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    /** ImageInfo: b() is getRotationDegrees. */
    public static class ImageInfo {
        private final int rotationDegrees;

        ImageInfo(int rotationDegrees) {
            this.rotationDegrees = rotationDegrees;
        }

        public int b() {
            return rotationDegrees;
        }
    }

    /** A media Image holding the frame's pixels as a bitmap (the stand-in camera's frames are bitmaps). */
    public static class FrameImage extends Image {
        private final Bitmap bitmap;

        FrameImage(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        @Override
        public int getFormat() {
            return android.graphics.ImageFormat.FLEX_RGBA_8888;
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
        public long getTimestamp() {
            return 0;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return new Plane[0];
        }

        @Override
        public void close() {
        }
    }
}
