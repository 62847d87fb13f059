package com.synevik.library;

import com.bumptech.glide.Glide;

/** Loads the SDK's pictures into their views, in the background, through Glide. */
public final class ImageLoader {

    ImageLoader() {
    }

    public void enqueue(ImageRequest request) {
        if (request.target == null) {
            return;
        }
        Glide.with(request.target).load(request.data).into(request.target);
    }
}
