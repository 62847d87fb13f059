/*
 * Holds a mutable width and height on top of BaseDimensions; the fields are public, and the
 * setters store any int, negatives included, without checks.
 */
package com.synevik.library;

public class Dimensions extends BaseDimensions {

    public int width;
    public int height;

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }


}
