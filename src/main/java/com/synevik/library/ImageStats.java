package com.synevik.library;

/**
 * The image stats ML Kit logs for one detection, by the names VisionLogger reads (vision-common's
 * zzmt holds the same seven values, but javac can't name its members: they are synthetic).
 */
public final class ImageStats {
    public final int imageFormat;
    public final int inputImageType;
    public final int rotation;
    public final int height;
    public final int width;
    public final long byteSize;
    public final int imageCookie;

    public ImageStats(int imageFormat, int inputImageType, int rotation, int height, int width,
                      long byteSize, int imageCookie) {
        this.imageFormat = imageFormat;
        this.inputImageType = inputImageType;
        this.rotation = rotation;
        this.height = height;
        this.width = width;
        this.byteSize = byteSize;
        this.imageCookie = imageCookie;
    }
}
