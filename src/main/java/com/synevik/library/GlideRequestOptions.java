package com.synevik.library;

/** The image Glide shows where a storefront item or variant has none. */
public final class GlideRequestOptions {

    private GlideRequestOptions() {
    }

    public static final int placeholder = com.elnevia.cjbem.pos.R.drawable.sf_item_placeholder;

    public static final int placeholderImage = placeholder;
}
