package com.synevik.library;

/** PrintOptions (how an image is placed on paper) under the name PrintableBitmap uses. */
public class PrintStyle extends PrintOptions {
}
