package com.synevik.library;

import com.bumptech.glide.request.RequestOptions;

/** Glide's request options for the picker's square thumbnails. */
public final class ImageLoadOptions extends RequestOptions {

    /** The thumbnail fills its tile, cropped at the centre. */
    public RequestOptions defaults() {
        return centerCrop();
    }
}
