/*
 * Cuts a raster image into horizontal strips of a fixed height and sends each strip to a printer
 * as a separate image. The constructors fix the strip size once; printImage calls splitImage and
 * then prints the strips top to bottom, passing the same callback and filter to each one.
 */
package com.synevik.library;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ImageChunker {
    public final int chunkHeight;
    public final int chunkWidth;

    /**
     * Uses the default width 576 and height 48.
     */
    public ImageChunker() {
        this(0, 0, 3, null);
    }

    public ImageChunker(int width, int height) {
        // Chunk height is at least 24 and rounded down to a multiple of 24.
        height = height < 24 ? 24 : height;
        int remainder = height % 24;
        if (remainder != 0) {
            height -= remainder;
        }
        this.chunkWidth = width;
        this.chunkHeight = height;
    }

    public final void printImage(EscPosPrinter printer, RasterImage image, PrintJobResult<Object> jobCallback, ImageFilter filter) throws IOException {

        Intrinsics.checkNotNullParameter(printer, "escPos");
        Intrinsics.checkNotNullParameter(image, "image");

        for (RasterImage chunk : splitImage(image)) {
            printer.print(jobCallback, new PrintableImage(chunk, filter));
        }
    }

    public final List<RasterImage> splitImage(RasterImage image) {

        ArrayList<RasterImage> imageList = new ArrayList<>();

        int width = this.chunkWidth;
        int height = this.chunkHeight;

        int chunkX = 0;
        int chunkY = 0;

        while (true) {

            if (chunkX > image.getWidth() - 1) {
                chunkX = image.getWidth() - 1;
            }

            if (chunkX + width > image.getWidth()) {
                width = image.getWidth() - chunkX;
            }

            if (chunkY >= image.getHeight() - 1) {
                chunkY = image.getHeight() - 1;
            }

            if (chunkY + height > image.getHeight()) {
                height = image.getHeight() - chunkY;
            }

            // Every strip starts at x 0, and its width is at most the image width. With height 48
            // and a 100-pixel-tall image, strips start at y 0, 48 and 96, and the last one is 4
            // pixels tall.
            RasterImage tmp = image.crop(0, chunkY, width, height);

            Intrinsics.checkNotNullExpressionValue(tmp, "tmp");
            imageList.add(tmp);

            chunkY += height;

            if (chunkY >= image.getHeight()) {
                break;
            }
        }
        return imageList;
    }

    /**
     * Bit 1 of mask replaces width with 576 and bit 2 replaces height with 48; the marker is
     * ignored.
     */
    public ImageChunker(int width, int height, int mask, DefaultArgsMarker marker) {
        this((mask & 1) != 0 ? 576 : width, (mask & 2) != 0 ? 48 : height);
    }

}
