package com.synevik.library;

import java.io.IOException;

/**
 * ImageChunker (prints a raster image in bands) under the name PrintableBitmap uses, with the
 * same constructor: width, height and the mask of defaults (bit 1 width 576, bit 2 height 48).
 */
public final class ImagePrinter {
    private final ImageChunker chunker;

    public ImagePrinter(int width, int height, int mask, DefaultArgsMarker marker) {
        this.chunker = new ImageChunker(width, height, mask, marker);
    }

    public void printImage(EscPosPrinter printer, RasterImage image, PrintJobResult<Object> options,
                           ImageFilter filter) throws IOException {
        chunker.printImage(printer, image, options, filter);
    }
}
