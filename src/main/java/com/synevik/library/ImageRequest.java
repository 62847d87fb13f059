/*
 * Bundles a context, a load source and a target view, built step by step through Builder.
 * ImageLoader.enqueue reads the public fields, loads data into target, and does nothing when
 * target is null.
 */
package com.synevik.library;

import android.content.Context;
import android.widget.ImageView;

/** A picture to load (a URL, uri or file) and the view to show it in; see {@link ImageLoader}. */
public final class ImageRequest {

    public final Context context;
    public final Object data;
    public final ImageView target;

    private ImageRequest(Context context, Object data, ImageView target) {
        this.context = context;
        this.data = data;
        this.target = target;
    }

    /**
     * data and target start null and may be left unset; build checks neither, so a request with no
     * target is built but ignored by the loader.
     */
    public static final class Builder {
        private final Context context;
        private Object data;
        private ImageView target;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder data(Object data) {
            this.data = data;
            return this;
        }

        public Builder target(ImageView target) {
            this.target = target;
            return this;
        }

        /**
         * Each call makes a new request from the current values, so one builder can produce
         * several.
         */
        public ImageRequest build() {
            return new ImageRequest(context, data, target);
        }
    }
}
