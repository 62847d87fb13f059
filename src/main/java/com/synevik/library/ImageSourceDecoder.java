package com.synevik.library;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Size;

import java.io.IOException;

/**
 * Decodes a Bitmap from an ImageDecoder source (Glide's BitmapImageDecoderResourceDecoder, API 28+):
 * the image is scaled down to fit within the requested width and height, keeping its proportions;
 * a size of 0 or less (or Integer.MIN_VALUE, the original size) keeps it as it is.
 */
public final class ImageSourceDecoder {

    public DecodedResource<Bitmap> decode(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        Bitmap bitmap = ImageDecoder.decodeBitmap(source, (decoder, info, src) -> {
            decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
            Size size = info.getSize();
            if (width > 0 && height > 0 && (size.getWidth() > width || size.getHeight() > height)) {
                float scale = Math.min(width / (float) size.getWidth(), height / (float) size.getHeight());
                decoder.setTargetSize(Math.max(1, Math.round(size.getWidth() * scale)), Math.max(1, Math.round(size.getHeight() * scale)));
            }
        });
        return new BitmapHolder(bitmap);
    }

    /** A decoded Bitmap; recycle frees its pixels. */
    static final class BitmapHolder implements DecodedResource<Bitmap> {
        private final Bitmap bitmap;

        BitmapHolder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        @Override
        public Bitmap get() {
            return this.bitmap;
        }

        @Override
        public int getSize() {
            return this.bitmap.getAllocationByteCount();
        }

        @Override
        public void recycle() {
            this.bitmap.recycle();
        }
    }
}
