package com.synevik.library;

import com.bumptech.glide.Glide;

/** Loads the SDK's pictures into their views, in the background, through Glide. */
public final class ImageLoader {

    /** The loader the picker's screens share. */
    public static final ImageLoader INSTANCE = new ImageLoader();

    ImageLoader() {
    }

    /** Lets the requests of this context's screen that were held back (a fast scroll) run again. */
    public void resumeLoading(android.content.Context context) {
        Glide.with(context).resumeRequests();
    }

    public void enqueue(ImageRequest request) {
        if (request.target == null) {
            return;
        }
        Glide.with(request.target).load(request.data).into(request.target);
    }
}
