package com.synevik.library;

/**
 * Image planes with their width and height, as an ImageTransform reads and writes them.
 */
public final class ImageFrame {

    public final int[][] planes;
    public final int width;
    public final int height;

    public ImageFrame(int[][] planes, int width, int height) {
        this.planes = planes;
        this.width = width;
        this.height = height;
    }
}
