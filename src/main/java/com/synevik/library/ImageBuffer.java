package com.synevik.library;

/**
 * Image planes with their width and height, as a ColorConverter reads and writes them.
 */
public final class ImageBuffer {

    public final int[][] planes;
    public final int width;
    public final int height;

    public ImageBuffer(int[][] planes, int width, int height) {
        this.planes = planes;
        this.width = width;
        this.height = height;
    }
}
