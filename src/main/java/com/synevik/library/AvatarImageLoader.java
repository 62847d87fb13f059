package com.synevik.library;

import android.content.Context;

import com.goodayapps.widget.AvatarView;

/** Loads an agent's picture into the toolbar's avatar through the SDK's {@link ImageLoader}. */
public final class AvatarImageLoader {

    private AvatarImageLoader() {
    }

    public static void load(AvatarView avatarView, String url) {
        Context context = avatarView.getContext();
        ImageLoaders.get(context).enqueue(new ImageRequest.Builder(context).data(url).target(avatarView).build());
    }
}
