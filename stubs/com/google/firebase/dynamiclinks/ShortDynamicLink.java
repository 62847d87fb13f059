package com.google.firebase.dynamiclinks;

import android.net.Uri;

/** Stand-in for com.google.firebase.dynamiclinks.ShortDynamicLink. */
public class ShortDynamicLink {

    public static final class Suffix {
        public static final int UNGUESSABLE = 1;
        public static final int SHORT = 2;

        private Suffix() {
        }
    }

    /**
     * The library's ShortDynamicLink also reports warnings, which this stub lacks.
     */
    private final Uri shortLink;
    private final Uri previewLink;

    protected ShortDynamicLink(Uri shortLink, Uri previewLink) {
        this.shortLink = shortLink;
        this.previewLink = previewLink;
    }

    public Uri getShortLink() {
        return shortLink;
    }

    public Uri getPreviewLink() {
        return previewLink;
    }

    /** getShortLink() */
    public Uri o1() {
        return getShortLink();
    }
}
