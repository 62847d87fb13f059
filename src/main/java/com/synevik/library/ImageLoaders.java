/*
 * Hands out one lazily created ImageLoader that every caller shares; the context argument plays no
 * part in creating or choosing it.
 */
package com.synevik.library;

import android.content.Context;

/** The SDK's one {@link ImageLoader}. */
public final class ImageLoaders {

    private static ImageLoader loader;

    private ImageLoaders() {
    }

    /**
     * Synchronized so that two threads arriving first at once cannot each create a loader.
     */
    public static synchronized ImageLoader get(Context context) {
        if (loader == null) {
            loader = new ImageLoader();
        }
        return loader;
    }
}
