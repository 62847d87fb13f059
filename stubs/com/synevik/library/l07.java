package com.synevik.library;

import android.net.Uri;

import com.google.firebase.dynamiclinks.ShortDynamicLink;

/** Stand-in for the obfuscated name of com.google.firebase.dynamiclinks.ShortDynamicLink. */
public class l07 extends ShortDynamicLink {

    public l07(Uri shortLink, Uri previewLink) {
        super(shortLink, previewLink);
    }
}
