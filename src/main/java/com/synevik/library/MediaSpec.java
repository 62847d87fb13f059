/*
 * Getters for an enabled flag, depth, width, height, scale, secondary count and tags.
 */
package com.synevik.library;

public interface MediaSpec extends ItemCountProvider<DataItem> {

    boolean isEnabled();

    int getDepth();

    int getWidth();

    int getHeight();

    float getScale();

    int getSecondaryCount();

    String[] getTags();
}
