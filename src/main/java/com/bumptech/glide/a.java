package com.bumptech.glide;

import android.content.Context;

/**
 * The short name under which the storefront item lists call {@link Glide}: {@code a.u(context)}
 * is {@code Glide.with(context)}, which hands out Glide's own RequestManager.
 */
public final class a {

    private a() {
    }

    /** with(context) */
    public static RequestManager u(Context context) {
        return Glide.with(context);
    }
}
