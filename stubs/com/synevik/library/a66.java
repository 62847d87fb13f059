package com.synevik.library;

/** Stands in for MaterialShowcaseView's RectangleShape (not served): a rectangle round the target. */
public class a66 implements cz6 {
    private final int width;
    private final int height;

    public a66(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public int padding() {
        return Math.max(width, height);
    }
}
