/*
 * Decodes a ByteBuffer into a Bitmap by wrapping it in an ImageDecoder source and passing that,
 * with the requested size and options, to a shared ImageSourceDecoder.
 */
package com.synevik.library;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferBitmapDecoder implements DataDecoder<ByteBuffer, Bitmap> {
    public final ImageSourceDecoder decoder = new ImageSourceDecoder();

    @Override
    public DecodedResource<Bitmap> decode(ByteBuffer source, int width, int height, Options options) throws IOException {
        ImageDecoder.Source imageSource = ImageDecoder.createSource(source);
        return this.decoder.decode(imageSource, width, height, options);
    }

    /**
     * Always true, so this decoder claims every buffer whatever its contents or options.
     */
    @Override
    public boolean handles(ByteBuffer source, Options options) throws IOException {
        return true;
    }
}
