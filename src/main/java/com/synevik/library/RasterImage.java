package com.synevik.library;

/**
 * An image to print, read pixel by pixel.
 */
public interface RasterImage {
    int getWidth();

    int getHeight();

    /** The part of the image starting at (x, y), width by height pixels. */
    RasterImage crop(int x, int y, int width, int height);

    /** The pixel at (x, y) as ARGB. */
    int getRGB(int x, int y);
}
